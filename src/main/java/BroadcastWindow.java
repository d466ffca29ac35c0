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
 * Vindu der brukeren kan skrive en melding til de andre spillerne.
 */
public class BroadcastWindow extends ROFrame implements ActionListener {
	
	/**
	 * Serialization version of this frame; changing it makes earlier serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 3L;

	private Rosedale rosed;           // Hovedprogrammet
	private JTextArea meldingen;      // Plass for skriving av melding
	private JButton ferdigKnapp;      // Avslutt knapppen
	
	private JLabel overskrift;        // Overskrift
	

	/**
	 * Vinduet horer til Rosedale-objektet som gis inn.
	 */
	public BroadcastWindow (Rosedale rosed) {
		super("Rosedale Submitter: Message to other players");
		this.rosed = rosed;
	}

	
	/**
	 * Setter opp vinduet
	 */
	public void initialise() {
		// Maximum and minimum sizes are set to the same values so BoxLayout keeps the label and
		// the text area at fixed sizes.
		Dimension overskriftDim = new Dimension(400, 20);
		Dimension meldingDim = new Dimension(700, 100);
		
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		
		overskrift = new JLabel("Input your message to the other players:");
		overskrift.setMaximumSize(overskriftDim);
		overskrift.setMinimumSize(overskriftDim);
		overskrift.setAlignmentX(0.5f);
		
		String previous = rosed.getBroadcast();
		// A missing broadcast becomes an empty string, so the text area opens blank.
		if (previous == null) previous = "";
		meldingen = new JTextArea(previous);
		meldingen.setAlignmentX(0.5f);
		meldingen.setMaximumSize(meldingDim);
		meldingen.setMinimumSize(meldingDim);
		
		panel.add(overskrift);
		panel.add(meldingen);
		
		ferdigKnapp = new JButton("Done");
		ferdigKnapp.setAlignmentX(0.5f);
		ferdigKnapp.addActionListener(this);
		ferdigKnapp.setActionCommand("Done");
		panel.add(ferdigKnapp);
		
		this.setContentPane(panel);
		this.setSize(750,300);
		this.setLocation(100,100);
		this.setVisible(true);
	}

	/**
	 * Mottar melding nar det klikkes pa en knapp og sender kommandoen videre.
	 */
	public void actionPerformed(ActionEvent e)  
	{
		// The listener method cannot throw checked exceptions, so an IOException from the handler
		// is only printed.
		try {
			actionPerformed(e.getActionCommand());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
		
	/**
	 * Behandler kommandoen fra en knapp.
	 * 
	 * @param command the command to be handled
	 * @throws IOException
	 */
	public void actionPerformed(String command) throws IOException 
	{
		// Only the "Done" command does anything. The text is passed to Rosedale before the window
		// is disposed.
		if (command.equals("Done")) {
			rosed.addBroadcast(meldingen.getText());
			this.dispose();
		}
	}
}
