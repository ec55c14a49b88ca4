/*
 * One question's entry in a result list, holding its id, the chosen option and the expected
 * answer, which isCorrect compares.
 */
package com.telberio.tool.drive_test.model;

/**
 * 每一道题目
 * 
 * 
 */
public final class ItemChoice {

	private int itemId;
	/**
	 * 0 means no choice has been made yet; hasChoice tests exactly that.
	 */
	private int choice = 0;
	private int answer;

	/**
	 * Leaves choice at 0 until setChoice is called.
	 */
	public ItemChoice(int itemId, int answer) {
		this.itemId = itemId;
		this.answer = answer;
	}

	public ItemChoice(int itemId, int choice, int answer) {
		this.itemId = itemId;
		this.choice = choice;
		this.answer = answer;
	}

	public int getItemId() {
		return this.itemId;
	}

	public void setChoice(int choice) {
		this.choice = choice;
	}

	public boolean hasChoice() {

		return (this.choice != 0);
	}

	public boolean isCorrect() {

		return (this.choice == this.answer);
	}

	public String toString() {
		return "MoniTestItemEntry [itemId=" + this.itemId + ", choice="
				+ this.choice + ", answer=" + this.answer + "]";
	}

}
