/*
 * Item-click callback that receives the clicked view and its position.
 */
package com.galmeza.claimdiconsumeroic.interfaces;

import android.view.View;

public interface ICustomItemClickedListener {

    void onItemClicked(View view, int position);
}
