import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.Popup;
import javax.swing.UIManager;

/**
 * Rosedale-specific pop-up, built on <code>JPanel</code>.
 */
public class ROPopup extends JPanel implements ActionListener {

	private static final long serialVersionUID = 3L;

	private String message;

	private JButton understood;
	private JButton choiceButtonOne;
	private JButton choiceButtonTwo;
	private JButton choiceButtonThree;
	private String choiceOne;
	private String choiceTwo;
	private String choiceThree;
	private Popup pop;
	private ROFrame owner;

	/**
	 * A simple pop-up with only one message, and an 'Okay!' button to click.
	 * @param message: the message to write
	 */
	public ROPopup(String message) {
		super();
		this.message=message;
		initialise();
	}

	/**
	 * Pop-up with two choices.
	 * @param message: the message to write
	 * @param choiceOne: first choice button
	 * @param choiceTwo: second choice button
	 */
	public ROPopup(String message, String choiceOne, String choiceTwo) {
		super();
		this.message=message;
		this.choiceOne=choiceOne;
		this.choiceTwo=choiceTwo;
		initialiseChoice();
	}

	/**
	 * Pop-up with three choices.
	 * @param message: the message to write
	 * @param choiceOne: first choice button
	 * @param choiceTwo: second choice button
	 * @param choiceThree: third choice button
	 */
	public ROPopup(String message, String choiceOne, String choiceTwo, String choiceThree) {
		super();
		this.message=message;
		this.choiceOne=choiceOne;
		this.choiceTwo=choiceTwo;
		this.choiceThree=choiceThree;
		initialiseTriChoice();
	}

	/**
	 * Initialize simple pop-up
	 */
	public void initialise(){
		JLabel label=new JLabel();
		label.setText(message);
		this.add(label);
		understood=new JButton("Okay!");
		understood.setAlignmentX(JButton.CENTER_ALIGNMENT);
		understood.addActionListener(this);
		understood.setActionCommand("Okay");
		this.add(understood);
		this.setSize(250,250);
		this.setLocation(150,150);
		// Every variant of the pop-up uses this same background colour.
		this.setBackground(new Color(0xfd0250));
		this.setVisible(true);
	}

	/**
	 * Initialize pop-up with two choices
	 */
	public void initialiseChoice(){
		// A JTextArea shows line breaks in the message. The label font, read-only setting and
		// transparency make it look like a label.
		JTextArea label=new JTextArea();
		label.setFont(UIManager.getFont("Label.font"));
		label.setEditable(false);
		label.setOpaque(false);
		label.setText(message);
		this.add(label);
		choiceButtonOne=new JButton(choiceOne);
		choiceButtonOne.setAlignmentX(JButton.CENTER_ALIGNMENT);
		choiceButtonOne.addActionListener(this);
		choiceButtonOne.setActionCommand("OneChoice");
		this.add(choiceButtonOne);
		choiceButtonTwo=new JButton(choiceTwo);
		choiceButtonTwo.setAlignmentX(JButton.CENTER_ALIGNMENT);
		choiceButtonTwo.addActionListener(this);
		choiceButtonTwo.setActionCommand("TwoChoice");
		this.add(choiceButtonTwo);
		this.setSize(250,250);
		this.setLocation(150,150);
		this.setBackground(new Color(0xfd0250));
		this.setVisible(true);
	}

	/**
	 * Initialize pop-up with three choices
	 */
	public void initialiseTriChoice(){
		JLabel label=new JLabel();
		label.setText(message);
		this.add(label);
		choiceButtonOne=new JButton(choiceOne);
		choiceButtonOne.setAlignmentX(JButton.CENTER_ALIGNMENT);
		choiceButtonOne.addActionListener(this);
		choiceButtonOne.setActionCommand("OneChoice");
		this.add(choiceButtonOne);
		choiceButtonTwo=new JButton(choiceTwo);
		choiceButtonTwo.setAlignmentX(JButton.CENTER_ALIGNMENT);
		choiceButtonTwo.addActionListener(this);
		choiceButtonTwo.setActionCommand("TwoChoice");
		this.add(choiceButtonTwo);
		choiceButtonThree=new JButton(choiceThree);
		choiceButtonThree.setAlignmentX(JButton.CENTER_ALIGNMENT);
		choiceButtonThree.addActionListener(this);
		choiceButtonThree.setActionCommand("ThreeChoice");
		this.add(choiceButtonThree);
		this.setSize(250,250);
		this.setLocation(150,150);
		this.setBackground(new Color(0xfd0250));
		this.setVisible(true);
	}

	/**
	 * Access the i-am-understood-i-must-kill-popup-button
	 * @return the button itself
	 */
	public JButton getButton(){
		// Null for the choice pop-ups, since only initialise creates this button.
		return understood;
	}

	/**
	 * Get the <code>Popup</code> of this ROPopup
	 * @return the partner
	 */
	public Popup getPartner(){
		return pop;
	}

	/**
	 * Set owner frame. This frame receives the chosen actions
	 * @param f: the frame
	 */
	public void setOwner(ROFrame f) {
		// Must be set before a choice button is clicked, or actionPerformed throws
		// NullPointerException. The simple pop-up never uses it.
		this.owner=f;
	}

	/**
	 * Set the <code>Popup</code> partner of this ROPopup, which gets hidden when a button is clicked
	 * @param popup <code>Popup</code> partner
	 */
	public void setPartner(Popup popup){
		// Must be set before any button is clicked, since every command calls hide on it.
		this.pop=popup;
	}

	@SuppressWarnings("synthetic-access")
	public void actionPerformed(ActionEvent prikken) {
		// An IOException is only printed.
		try {actionPerformed(prikken.getActionCommand());} catch (IOException e) {e.printStackTrace();}
	}

	public void actionPerformed(String kommando) throws IOException {
		// The pop-up is hidden before the owner is notified. The owner gets a new event with this
		// panel as source, ID 1, and the same command. Unknown commands do nothing.
		if(kommando.equals("Okay")) pop.hide();
		if(kommando.equals("TwoChoice")) {
			pop.hide();
			owner.actionPerformed(new ActionEvent(this,1,"TwoChoice"));
		}
		if(kommando.equals("OneChoice")) {
			pop.hide();
			owner.actionPerformed(new ActionEvent(this,1,"OneChoice"));
		}
		if(kommando.equals("ThreeChoice")){
			pop.hide();
			owner.actionPerformed(new ActionEvent(this,1,"ThreeChoice"));
		}
	}

}
