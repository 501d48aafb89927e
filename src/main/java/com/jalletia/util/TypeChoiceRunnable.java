/*
 * Applies a choice for a ChoiceButton. It notifies the button's listener, when one is set, with
 * the position, the button and the ChoiceItem. Only afterwards does it store the item's text as
 * the parent's label, so the listener still sees the previous label.
 */
package com.jalletia.util;

class TypeChoiceRunnable implements Runnable {
	final TypeChoiceView.ChoiceButton owner;
	private final Object item;

	TypeChoiceRunnable(TypeChoiceView.ChoiceButton owner, Object item) {
		super();
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void run() {
		TypeChoiceView.ChoiceItem choiceItem = (TypeChoiceView.ChoiceItem)item;
		if(owner.listener!=null){
			owner.listener.onChoiceSelected(owner.position, owner,choiceItem);
		}
		owner.parent.label = choiceItem.text;
	}
	
}
