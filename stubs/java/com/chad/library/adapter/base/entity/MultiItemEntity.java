/* Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (2.x is not served by the registry): an item that names its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
