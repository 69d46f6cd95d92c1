/*
 * Dictionary entry: a display label, its stored value and an image address.
 */
package dict;

import java.io.Serializable;

public class DictItem implements Serializable {
    private String dictLabel;
    private String dictValue;
    private String imgUrl;

    public String getDictLabel() { return dictLabel; }
    public String getDictValue() { return dictValue; }
    public String getImgUrl() { return imgUrl; }
}
