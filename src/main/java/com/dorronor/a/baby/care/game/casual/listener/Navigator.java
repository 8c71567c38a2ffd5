package com.dorronor.a.baby.care.game.casual.listener;

/**
 * Platform navigation callbacks; Game calls goBack when BACK is pressed.
 */
public interface Navigator {
	public void showScreen(String title) ;
	public void goBack();
	public void showMenu() ;
}
