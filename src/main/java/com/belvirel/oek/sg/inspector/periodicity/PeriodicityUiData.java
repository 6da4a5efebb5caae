/*
 * Immutable bundle of what the UI shows for a periodicity: a display name, a color as an int, and
 * a Compose Painter for the class icon.
 */
package com.belvirel.oek.sg.inspector.periodicity;

import androidx.compose.ui.graphics.painter.Painter;

public final class PeriodicityUiData {

	public final String name;

	public final int color;

	public final Painter classIcon;

	public PeriodicityUiData(String name, int color, Painter classIcon) {
		this.name = name;
		this.color = color;
		this.classIcon = classIcon;
	}

	public final String getName() {
		return name;
	}

	public final int getColor() {
		return color;
	}

	public final Painter getClassIcon() {
		return classIcon;
	}
}
