// Stand-in for BRVAH 2.x MultiItemEntity (not served by any registry): the row type of a multi-type list item.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
