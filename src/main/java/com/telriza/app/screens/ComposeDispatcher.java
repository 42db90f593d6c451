/*
 * Packs two unrelated render calls into one class. The constructor used fixes mode, and i switches
 * on it to call V4ScreensDHubKt.TitleSubtitleRow for 0 or SurveyScreensKt.SelectableNumberedItem
 * otherwise. Fields that belong to the other call are left null or 0 and are never read.
 */
package com.telriza.app.screens;

/**
 * Composable content that renders either a title/subtitle row (mode 0)
 * or a selectable numbered item (mode 1), chosen by the constructor used.
 */
public final class ComposeDispatcher implements I4.p_2 {

	public final int mode;

	// mode 0: TitleSubtitleRow
	public final String title;
	public final String subtitle;
	public final boolean selected;
	public final int changed0;
	public final int changed1;

	// mode 1: SelectableNumberedItem
	public final String summary;
	public final int number;
	public final I4.a_2 onClick;
	public final int category;

	public ComposeDispatcher(String title, String subtitle, boolean selected, int changed0, int changed1) {
		this.mode = 0;
		this.title = title;
		this.subtitle = subtitle;
		this.selected = selected;
		this.changed0 = changed0;
		this.changed1 = changed1;
		this.summary = null;
		this.number = 0;
		this.onClick = null;
		this.category = 0;
	}

	/**
	 * Despite their names, changed0 is stored as number and changed1 as category here, while the
	 * changed0 and changed1 fields themselves are zeroed.
	 */
	public ComposeDispatcher(int changed0, int changed1, I4.a_2 onClick, String summary, boolean selected) {
		this.mode = 1;
		this.summary = summary;
		this.number = changed0;
		this.selected = selected;
		this.onClick = onClick;
		this.category = changed1;
		this.title = null;
		this.subtitle = null;
		this.changed0 = 0;
		this.changed1 = 0;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		switch (this.mode) {
			case 0: {
				u0.k_2 human = (u0.k_2) p1;
				((Integer) p2).intValue();
				int changedAll = u0.p1_2.b(this.changed0 | 1);
				V4ScreensDHubKt.TitleSubtitleRow(this.title, this.subtitle, this.selected, human, changedAll, this.changed1);
				return u4.q_2.a;
			}
			// Any mode other than 0 lands here, though the constructors only ever set 1; bit 0 is
			// forced onto category, so category 2 becomes 3.
			default: {
				u0.k_2 human = (u0.k_2) p1;
				((Integer) p2).intValue();
				int changedAll = u0.p1_2.b(this.category | 1);
				SurveyScreensKt.SelectableNumberedItem(this.number, changedAll, this.onClick, this.summary, human, this.selected);
				return u4.q_2.a;
			}
		}
	}
}
