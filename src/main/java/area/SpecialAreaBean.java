/*
 * Pairs a special-area header, carried as an Article, with its list of FuseItem entries; both are
 * read-only.
 */
package area;

import article.Article;
import fuse.FuseItem;
import java.io.Serializable;
import java.util.List;

public class SpecialAreaBean implements Serializable {
    private Article zone;
    private List<FuseItem> list;

    public Article getZone() { return zone; }
    public List<FuseItem> getList() { return list; }
}
