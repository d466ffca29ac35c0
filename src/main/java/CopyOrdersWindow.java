/*
 * Shows a button for each allowed copy of a lineup between match plans 1, 2 and 3, where plan 3 is
 * the cup match, and performs the copy on click. initialise checks each source plan's validity
 * once and adds buttons only for valid sources. It leaves out cup targets and the cup source when
 * the round has no cup. Clicks go through actionPerformed(String), which maps each command to a
 * copyMatchplan call with source first and target second, and keeps the window open until Done.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CopyOrdersWindow extends ROFrame implements ActionListener {
	private static final long serialVersionUID = 3L;
	private Rosedale rosed;
	private JButton entiltoknapp, entilcupknapp, cuptiltoknapp, totilcupknapp, totilenknapp, cuptilenknapp;
	private JButton angreKnapp;
	private JLabel gyldigOverskrift;

	public CopyOrdersWindow(final Rosedale rosed) {
		super("Rosedale Submitter: Copy lineups");
		this.rosed = rosed;
	}

	public void initialise() {
		// anyEnabled records whether any source plan was valid; textWritten makes sure the heading
		// label is added only once, before the first valid source's buttons.
		boolean anyEnabled = false;
		boolean textWritten = true;
		final JPanel form = new JPanel();
		form.setLayout(new BoxLayout(form, BoxLayout.PAGE_AXIS));

		boolean cupAvailable = true;
		// No cup in this round
		if (!this.rosed.hasCup() && this.rosed.wasDownloadSuccessful()){
			cupAvailable = false;
		}

		if (this.rosed.hasValidMatchplan(1)){
			anyEnabled = true;
			if (textWritten){
				textWritten = false;
				gyldigOverskrift = new JLabel("Select matches to copy:");
				form.add(gyldigOverskrift);
			}
			entiltoknapp = new JButton("Match 1 --> Match 2");
			entiltoknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
			entiltoknapp.addActionListener(this);
			entiltoknapp.setActionCommand("entilto");
			form.add(entiltoknapp);
			if (cupAvailable){
				entilcupknapp = new JButton("Match 1 --> Cup match");
				entilcupknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
				entilcupknapp.addActionListener(this);
				entilcupknapp.setActionCommand("entilcup");
				form.add(entilcupknapp);
			}
		}

		if (this.rosed.hasValidMatchplan(2)){
			anyEnabled = true;
			if (textWritten){
				textWritten = false;
				gyldigOverskrift = new JLabel("Select matches to copy:");
				form.add(gyldigOverskrift);
			}
			totilenknapp = new JButton("Match 2 --> Match 1");
			totilenknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
			totilenknapp.addActionListener(this);
			totilenknapp.setActionCommand("totilen");
			form.add(totilenknapp);
			if (cupAvailable){
				totilcupknapp = new JButton("Match 2 --> Cup match");
				totilcupknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
				totilcupknapp.addActionListener(this);
				totilcupknapp.setActionCommand("totilcup");
				form.add(totilcupknapp);
			}
		}

		// A valid cup plan sets anyEnabled and adds the heading even when cupAvailable is false,
		// and in that case it adds no buttons.
		if (this.rosed.hasValidMatchplan(3)){
			anyEnabled = true;
			if (textWritten){
				textWritten = false;
				gyldigOverskrift = new JLabel("Select matches to copy:");
				form.add(gyldigOverskrift);
			}
			if (cupAvailable){
				cuptilenknapp = new JButton("Cup match --> Match 1");
				cuptilenknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
				cuptilenknapp.addActionListener(this);
				cuptilenknapp.setActionCommand("cuptilen");
				form.add(cuptilenknapp);
				cuptiltoknapp = new JButton("Cup match --> Match 2");
				cuptiltoknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
				cuptiltoknapp.addActionListener(this);
				cuptiltoknapp.setActionCommand("cuptilto");
				form.add(cuptiltoknapp);
			}
		}

		// This hint appears only when none of the three plans was valid.
		if (!anyEnabled){
			form.add(new JLabel("You currently have no valid match orders. Make"));
			form.add(new JLabel("or load valid match orders, then try again."));
		}

		angreKnapp = new JButton("Done");
		angreKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
		angreKnapp.addActionListener(this);
		// The Done button sends "Cancel", which only closes the window.
		angreKnapp.setActionCommand("Cancel");
		form.add(angreKnapp);

		// Decide container properties
		this.setContentPane(form);
		this.setSize(700, 360);
		this.setLocation(100, 100);
		this.setVisible(true);
	}

	public void actionPerformed(final ActionEvent click) {
		try {
			actionPerformed(click.getActionCommand());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void actionPerformed(final String komm) throws IOException{
		if (komm.equals("entilto")){
			// Buttons are built once in initialise, so copying into a plan that was invalid does
			// not add buttons for it here.
			this.rosed.copyMatchplan(1,2);
		}
		if (komm.equals("entilcup")){
			this.rosed.copyMatchplan(1,3);
		}
		if (komm.equals("totilcup")){
			this.rosed.copyMatchplan(2,3);
		}
		if (komm.equals("cuptilto")){
			this.rosed.copyMatchplan(3,2);
		}
		if (komm.equals("cuptilen")){
			this.rosed.copyMatchplan(3,1);
		}
		if (komm.equals("totilen")){
			this.rosed.copyMatchplan(2,1);
		}
		if (komm.equals("Cancel")){
			this.dispose();
		}
	}
}
