package com.talrevex.huiyun.view.jpspringmenu;

/**
 *
 * @ClassName: MenuListener
 * @Description: menu 事件的回调接口
 */
public interface MenuListener {
	
	public void onMenuOpen();
	public void onMenuClose();
	/**
	 * Gives the progress together with the current open state.
	 */
	public void onProgressUpdate(float progress, boolean isMenuOpen);

}
