/*
 * Lets the user rank up to six of the club's players as a priority list for default coaching and
 * stores the list through Rosedale. The constructor fetches any stored list into prechoices.
 * initialise builds six combo boxes over one shared name array and preselects the stored names.
 * The Done command checks the rows for a repeated player, then passes the chosen names, in row
 * order, to setDefaultOrders.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.Popup;
import javax.swing.UIManager;

public class DefaultCoachingWindow extends ROFrame implements ActionListener{

	private static final long serialVersionUID = 3L;
	private Rosedale rosed;
	private JButton ferdigKnapp;
	private JTextArea overskrift;
	private ArrayList<JComboBox<String>> comboboxes;
	private String[] prechoices;
	private Popup popupet;
	
	public DefaultCoachingWindow(Rosedale rosed) {
		super("Rosedale Submitter: Default coaching");
		this.rosed = rosed;
		comboboxes = new ArrayList<JComboBox<String>>();
		if (this.rosed.hasNewDefaultOrders()){
			// prechoices stays null unless stored orders exist; initialise reads it only under the
			// same check.
			prechoices = this.rosed.getDefaultOrders();
		}
	}

	public void initialise() {
		final Dimension textDimension = new Dimension(700, 40);

		final JPanel form = new JPanel();
		form.setLayout(new BoxLayout(form, BoxLayout.PAGE_AXIS));

		overskrift = new JTextArea("The purpose of default coaching is to give you control over who the" +
				" program coaches if you miss a future deadline.\nSelect your players in order of coaching priority:");
		// Matching the window background, disabling editing and using the label font make the text
		// area look like a multi-line label; its size is fixed at 700x40.
		overskrift.setBackground(this.getBackground());
		overskrift.setMaximumSize(textDimension);
		overskrift.setPreferredSize(textDimension);
		overskrift.setMinimumSize(textDimension);
		overskrift.setAlignmentX(Component.CENTER_ALIGNMENT);
		overskrift.setEditable(false);
		overskrift.setFont(UIManager.getFont("Label.font"));

		
		Enumeration<Player> spillere = this.rosed.getClub().getPlayers();
		ArrayList<String> selections = new ArrayList<String>();
		int i = 1;
		while (spillere.hasMoreElements()){
			Player neste = spillere.nextElement();
			selections.add(neste.getName());
		}
		// Index 0 is reserved for the "no selection" entry
		final String[] valg = new String[selections.size()+1];
		for(i=0; i< selections.size(); i++){
			// Names are shifted up by one, so the player at position i of the enumeration sits at
			// index i+1 of valg.
			valg[i+1] = selections.get(i);
		}
		
		valg[0] = "- No selection -";
		form.add(overskrift);

		// i runs from 1 to 6, giving six priority rows, and doubles as the 1-based priority
		// number.
		for (i=1; i< 7; i++){
			final JPanel rad = new JPanel();
			rad.setLayout(new BoxLayout(rad, BoxLayout.LINE_AXIS));
			String rediLabel = "Priority #";
			rediLabel = rediLabel.concat(Integer.toString(i));
			rediLabel = rediLabel.concat(": ");
			JLabel label = new JLabel(rediLabel);
			rad.add(label);
			JComboBox<String> combo = new JComboBox<String>(valg);
			
			// Stored entry i-1 preselects row i; a stored name not found among the club's players
			// leaves the row at index 0, and if several players share that name the last match is
			// selected.
			if (this.rosed.hasNewDefaultOrders() && prechoices.length > (i-1)){
				for (int k=1; k<=selections.size(); k++){
					if (valg[k].equals(prechoices[(i-1)])){
						combo.setSelectedIndex(k);
					}
				}
			}
			
			rad.add(combo);
			comboboxes.add(combo);
			form.add(rad);
		}
		
		form.add(Box.createRigidArea(new Dimension(3,3)));

		ferdigKnapp= new JButton("Done");
		ferdigKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
		ferdigKnapp.addActionListener(this);
		ferdigKnapp.setActionCommand("Done");

		// Adding button
		form.add(ferdigKnapp);

		form.add(Box.createRigidArea(new Dimension(3,3)));
		
		// Decide container properties
		this.setContentPane(form);
		this.setSize(750, 300);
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
		if (komm.equals("Done")){
			boolean dobbelToppvalg = false;
			// Each chosen row is compared only with the rows after it, which covers every pair
			// once; names are compared as strings, so two players with the same name count as a
			// repeat.
			for (int locus = 0; locus<comboboxes.size(); locus++){
				final JComboBox<String> cb = comboboxes.get(locus);
				String str = (String) cb.getSelectedItem();
				/*
				 * Check for duplicates
				 */
				if (cb.getSelectedIndex() > 0){
					/*
					 * compare with the following fields
					 */
					for (int loop = locus + 1; loop<comboboxes.size(); loop++){
						final JComboBox<String> checker = comboboxes.get(loop);
						String check = (String) checker.getSelectedItem();
						if (str.equals(check)){
							dobbelToppvalg = true;
						}
					} // ferdig med dups-sjekken
				}
			}
			
			// On a repeat the popup is shown and the window stays open with nothing saved.
			if(dobbelToppvalg){
				popupet = this.rosed.makePopup(this, "You have selected one or more players multiple times.");
				popupet.show();
			}
			
			if (!dobbelToppvalg){
				ArrayList<String> valgte = new ArrayList<String>();
				for (int locus = 0; locus<comboboxes.size(); locus++){
					final JComboBox<String> cb = comboboxes.get(locus);
					String str = (String) cb.getSelectedItem();
					// Empty rows are skipped, so gaps close up: rows A, none, B give orders {A,
					// B}.
					if (cb.getSelectedIndex() > 0){
						valgte.add(str);
					}
				}
				String[] orders = new String[valgte.size()];
				for (int k=0; k< valgte.size(); k++){
					orders[k] = valgte.get(k);
				}
				// With all rows empty setDefaultOrders is not called, so any earlier stored list
				// is kept, yet the window still closes.
				if (valgte.size() > 0){
					this.rosed.setDefaultOrders(orders);
				}					
				this.dispose();
			}
		}
		
	}
}
