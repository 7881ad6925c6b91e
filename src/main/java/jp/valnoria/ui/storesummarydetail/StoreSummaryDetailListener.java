/*
 * A callback with one method, onAction, which takes no arguments and returns nothing.
 */
package jp.valnoria.ui.storesummarydetail;

public abstract interface StoreSummaryDetailListener
{
	public abstract void onAction() ;
}
