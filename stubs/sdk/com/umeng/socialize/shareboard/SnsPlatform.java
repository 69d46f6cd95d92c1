// Stand-in for Umeng U-Share SnsPlatform (not served by any registry): an entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
}
