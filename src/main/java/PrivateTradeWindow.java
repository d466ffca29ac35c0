/*
 * Builds and shows a window for typing a private trade, holding a label, a text area and a Done
 * button. The constructor only keeps the Rosedale reference, so initialise must be called to build
 * and show the window. The text area starts with the trade stored in Rosedale. Clicking Done
 * writes the text back to Rosedale, calls doneTrading and then disposes the window.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * A window for writing your private trade.
 */
public class PrivateTradeWindow extends ROFrame implements ActionListener {

	private static final long serialVersionUID = 3L;
	private Rosedale rosed;
	private JTextArea meldingen;
	private JButton ferdigKnapp;
	private JLabel overskrift;

	public PrivateTradeWindow(Rosedale listen) {
		super("Rosedale Submitter: Private trade");
		rosed = listen;
	}

	/**
	 * Initialize the trade submission window
	 */
	@SuppressWarnings("synthetic-access")
	public void initialise() {
		Dimension d=new Dimension(700,20);
		Dimension g=new Dimension(700,100);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel,BoxLayout.PAGE_AXIS));
		String line="Write your trade here. You must write exactly the same information as the other player for the trade to go through.";
		overskrift=new JLabel(line);
		overskrift.setMaximumSize(d);
	    overskrift.setMinimumSize(d);
		overskrift.setAlignmentX(JLabel.CENTER_ALIGNMENT);
		String previous=rosed.getPrivateTrade();
		// A null stored trade becomes an empty string, so the text area starts blank.
		if(previous==null) previous="";
		meldingen=new JTextArea(previous);
		meldingen.setAlignmentX(JTextArea.CENTER_ALIGNMENT);
		meldingen.setMaximumSize(g);
	    meldingen.setMinimumSize(g);
		panel.add(overskrift);
		panel.add(meldingen);
		ferdigKnapp = new JButton("Done");
		ferdigKnapp.setAlignmentX(0.5f);
		ferdigKnapp.addActionListener(this);
		ferdigKnapp.setActionCommand("Done");
		panel.add(ferdigKnapp);
		setContentPane(panel);
		setSize(750,300);
		setLocation(100,100);
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent prikken) {
		// An IOException from the string handler is only printed; if it is thrown, dispose is
		// skipped and the window stays open.
		try {actionPerformed(prikken.getActionCommand());} catch (IOException e) {e.printStackTrace();}
	}

	@SuppressWarnings("synthetic-access")
	public void actionPerformed(String kommando) throws IOException {
		if (kommando.equals("Done")) {
			// The text is stored before doneTrading is called; any command other than Done does
			// nothing.
			rosed.setPrivateTrade(meldingen.getText());
			rosed.doneTrading();
			dispose();
		}
	}
}
