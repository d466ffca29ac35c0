import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * RO-specific extension for JTextField with an added selectAll() for when the focus is gained
 */
public class ROTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public ROTextField() {
		super();
	}

	public ROTextField(String string) {
		super(string);
	}

	/**
	 * Selects all text in field if focus event
	 * @see javax.swing.JComponent#processFocusEvent(java.awt.event.FocusEvent)
	 */
	@Override
	public void processFocusEvent(FocusEvent e) {
		// Selecting on focus makes typing replace the old text.
		if (e.getID() == FocusEvent.FOCUS_GAINED) {
			selectAll();
		}
		// Called after selecting so normal focus handling and listeners still run.
		super.processFocusEvent(e);
	}
}
