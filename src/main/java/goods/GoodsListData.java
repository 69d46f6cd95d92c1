package goods;

import java.io.Serializable;
import java.util.List;

/** Goods list page; mallType is the grid span count. */
public class GoodsListData implements Serializable {
    private int mallType;
    private List<GoodsItem> list;

    public int getMallType() { return mallType; }
    public List<GoodsItem> getList() { return list; }
}
