/*
 * Item-click callback that receives the clicked view, the parent position and a typed item.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

import android.view.View;

public interface ICustomAdapterItemClickedListener<T> {

    void onItemClicked(View view, int parentPos, T item);
}
