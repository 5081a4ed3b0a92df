// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served): the refresh container type
// handed to the refresh and load-more callbacks; SmartRefreshLayout implements it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
