import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Rosedale-specific <code>JFrame</code> extension with an added empty <code>ActionListener</code><br>
 * We use this to recognize generic Rosedale sub-frames in <code>ROPopup</code>
 */
public class ROFrame extends JFrame implements ActionListener {

	private static final long serialVersionUID = 3L;

	public ROFrame() {
		super();
	}

	public ROFrame(String s) {
		super(s);
	}

	/**
	 * Does nothing. ROPopup sends "OneChoice", "TwoChoice" and "ThreeChoice" here, so an owner
	 * that does not override this ignores the choice.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		// from ActionListener
		return;
	}

}
