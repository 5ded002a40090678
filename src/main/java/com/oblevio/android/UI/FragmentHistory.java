package com.oblevio.android.UI;

import java.util.ArrayList;

/**
 * Responsible to handle Fragment history of Stack
 */

public class FragmentHistory {
	/**
	 * Fragment ids in push order; the last element is the current fragment.
	 */
	private ArrayList<Integer> stackArr;

	public FragmentHistory() {
		stackArr = new ArrayList<Integer>();
	}

	/**
	 * Push the fragment id (reference code) into the array List. DUPLICATE
	 * ENTRY WOULD NOT BE PUSHED into stack.
	 */
	public void push(int fragref) {
		/*
		 * It checks for duplicate entry into the stack
		 */
		if (isAlreadyExists(fragref))
			return;
		// Duplicates are rejected, so pushing an id already in history does not move it to the
		// top.
		stackArr.add(fragref);
	}

	/**
	 * Check for Duplicate entry
	 */
	private boolean isAlreadyExists(int fragref) {
		return stackArr.contains(fragref);
	}

	/**
	 * Pop current fragment from the array
	 */
	public int pop() {
		// -1 is the empty result, so -1 cannot be used as a fragment id.
		int val = -1;
		if (!isEmpty()) {
			val = stackArr.get(stackArr.size() - 1);
			stackArr.remove(stackArr.size() - 1);
		}
		return val;
	}

	/**
	 * Pop previous fragment from the Stack; it is removed from history.
	 * Returns -1 when there is no previous fragment.
	 */
	public int popPrevious() {
		int val = -1;
		if (stackArr.size() > 1) {
			val = stackArr.get(stackArr.size() - 2);
			// Removes the entry under the top and leaves the current fragment in place. For
			// example, [1,2,3] returns 2 and leaves [1,3].
			stackArr.remove(stackArr.size() - 2);

		}
		return val;
	}

	/**
	 * Only Peek current fragment from stack
	 */
	public int peek() {
		int val = -1;
		if (!isEmpty()) {
			val = stackArr.get(stackArr.size() - 1);

		}
		return val;
	}

	/**
	 * Check If the stack is empty
	 */
	public boolean isEmpty() {
		if (stackArr.size() == 0)
			return true;
		return false;

	}

	/**
	 * return history size
	 */
	public int getStackSize() {
		return stackArr.size();
	}

	/**
	 * Empty stack
	 */
	public void emptyStack() {
		stackArr.clear();
	}

}
