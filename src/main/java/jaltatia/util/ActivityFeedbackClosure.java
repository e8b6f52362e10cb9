/*
 * A mouse adapter that holds an ActivityFeedback and overrides none of the handler methods.
 */
package jaltatia.util;

import java.awt.event.MouseAdapter;

class ActivityFeedbackClosure extends MouseAdapter {

	ActivityFeedbackClosure(final ActivityFeedback feedback) {
		super();
		this.feedback = feedback;
	}
	
	private final ActivityFeedback feedback;
}
