/*
 * Lets the user discover new talents for the club up to the limit from rosed.getMaxTalents(), and
 * edit or drop talents already listed as fresh. initialise shows one row per existing fresh
 * talent, preset to its name and position, then blank rows for the remaining allowance. Each row's
 * combo box and text field are kept in a NewTalent, which for existing talents also records the
 * original name and position. On "Discover" the rows are checked for their names and then compared
 * with their records. New rows become players added to the club, and existing rows are removed,
 * re-made with a new position or renamed.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Popup;

public class DiscoverWindow extends ROFrame implements ActionListener{

	private static final long serialVersionUID = 3L;
	private Rosedale rosed;
	private Club klubben;
	private int talenter;
	private JButton okknapp;
	private JButton discoverKnapp;
	private JButton angreKnapp;
	/**
	 * Set when the club had at least one fresh talent while initialise ran; it decides whether
	 * Discover first flushes the club's fresh talents.
	 */
	private boolean hadAnyPlayers = false;
	private ArrayList<NewTalent> newtalents;

	public DiscoverWindow(Rosedale rosed) {
		super("Rosedale Submitter: Discover new talents");
		this.rosed = rosed;
		klubben = this.rosed.getClub();
		talenter = klubben.getTalents();
		newtalents = new ArrayList<NewTalent>();
		hadAnyPlayers = false;
	}

	public void initialise() {
		final JPanel form = new JPanel();
		form.setLayout(new BoxLayout(form, BoxLayout.PAGE_AXIS));

		// With the limit reached, only a message and an Okay button are shown.
		if (talenter == rosed.getMaxTalents()){
			form.add(new JLabel("Your club has already discovered its three talents this season!"));
			okknapp = new JButton("Okay!");
			okknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
			okknapp.addActionListener(this);
			okknapp.setActionCommand("Okay");
			form.add(okknapp);
		}
		if (talenter != rosed.getMaxTalents()){
			// count is the number of rows still allowed; each existing fresh talent uses one, and
			// count goes negative, leaving no blank rows, if there are more such talents than the
			// allowance.
			int count = rosed.getMaxTalents() - talenter;
			Enumeration<Player> menn = klubben.getFreshTalent();
			while (menn.hasMoreElements()){
				hadAnyPlayers = true;
				Player talent = menn.nextElement();
				count --;

				final JPanel pplayer = new JPanel();
				pplayer.setLayout(new BoxLayout(pplayer, BoxLayout.LINE_AXIS));

				String[] valg = {"-Do not discover-","Goalkeeper", "Sweeper", "Defender", "Midfielder", "Forward"};
				JComboBox<String> combo = new JComboBox<String>(valg);
				combo.setMaximumSize(new Dimension(200,20));
				// The checks run in the order G, S, D, M, F with no else, so the last letter found
				// wins: positions "DM" select 4, Midfielder; with none found the row stays at
				// index 0.
				if (talent.getPositions().contains("G")){
					// 1
					combo.setSelectedIndex(1);
				}
				if (talent.getPositions().contains("S")){
					// 2
					combo.setSelectedIndex(2);
				}
				if (talent.getPositions().contains("D")){
					// 3
					combo.setSelectedIndex(3);
				}
				if (talent.getPositions().contains("M")){
					// 4
					combo.setSelectedIndex(4);
				}
				if (talent.getPositions().contains("F")){
					// 5
					combo.setSelectedIndex(5);
				}
				pplayer.add(combo);

				NewTalent nytt = new NewTalent();
				nytt.setCombo(combo);

				JTextField field = new JTextField(talent.getName());
				nytt.setName(talent.getName());
				// The original name and combo index are stored so Discover can tell which existing
				// rows were renamed or moved.
				nytt.setPosition(combo.getSelectedIndex());
				
				field.setMaximumSize(new Dimension(200,20));
				pplayer.add(field);

				nytt.setField(field);
				// Only these rows are marked with isAPlayer(true); the blank rows below are not.
				nytt.isAPlayer(true);
				newtalents.add(nytt);

				form.add(pplayer);
			}
			while (count > 0){
				count --;
				
				final JPanel pplayer = new JPanel();
				pplayer.setLayout(new BoxLayout(pplayer, BoxLayout.LINE_AXIS));

				String[] valg = {"-Do not discover-","Goalkeeper", "Sweeper", "Defender", "Midfielder", "Forward"};
				JComboBox<String> combo = new JComboBox<String>(valg);
				combo.setMaximumSize(new Dimension(200,20));
				pplayer.add(combo);
				
				NewTalent nytt = new NewTalent();
				nytt.setCombo(combo);

				JTextField field = new JTextField("");
				field.setMaximumSize(new Dimension(200,20));
				pplayer.add(field);
				
				nytt.setField(field);
				newtalents.add(nytt);
				
				form.add(pplayer);
			}

			discoverKnapp = new JButton("Discover");
			discoverKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
			discoverKnapp.addActionListener(this);
			discoverKnapp.setActionCommand("Discover");
			form.add(discoverKnapp);

			angreKnapp = new JButton("Cancel");
			angreKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
			angreKnapp.addActionListener(this);
			angreKnapp.setActionCommand("Cancel");
			form.add(angreKnapp);
		}

		// Decide container properties
		this.setContentPane(form);
		this.setSize(700, 550);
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

		if (komm.equals("Okay")){
			this.dispose();
		}
		if (komm.equals("Cancel")){
			this.dispose();
		}

		if (komm.equals("Discover")){
			boolean bomme = false;
			Popup popup;

			// This runs before the checks, so it happens even when a popup then keeps the window
			// open.
			if (hadAnyPlayers == false){
				klubben.flushFreshTalents();
			}

			for (int k=0; k< newtalents.size(); k++){
				NewTalent nytt = newtalents.get(k);
				String tekst = nytt.myField().getText();

				// Checked for every row, chosen or not, so a name typed into a row left at "-Do
				// not discover-" is still compared with the old players.
				if (klubben.ownsOldPlayerCalled(tekst)){
					popup = this.rosed.makePopup(this, "You already own a player named " + tekst + ".");
					bomme = true;
					popup.show();
				}
				if (nytt.getCombo().getSelectedIndex() > 0 && tekst.equals("")){
					popup = this.rosed.makePopup(this, "You need to name your player(s).");
					bomme = true;
					popup.show();
				}

				// Each row is compared with the rows before it, so each pair is checked once and
				// empty names are skipped; every failing check shows its own popup.
				if (k > 0){
					for (int checker=0; checker < k; checker++){
						NewTalent sjekker = newtalents.get(checker);
						String annenTekst = sjekker.myField().getText();

						if (tekst.equals(annenTekst) && !tekst.equals("")){
							popup = this.rosed.makePopup(this, "You can't discover more than one talent with the same name.");
							bomme = true;
							popup.show();
						}
					}
				}
			}

			// All rows are processed in order, and fjernet counts the club entries removed so far.
			if (bomme == false && newtalents.size() != 0){
				// Each talent removed below moves the ones after it down by one in the club's list.
				int fjernet = 0;
				for (int k=0; k< newtalents.size(); k++){
					NewTalent sjekker = newtalents.get(k);
					int valgd = sjekker.getCombo().getSelectedIndex();

					// A blank row becomes a new fresh talent only when it has both a position and
					// a name.
					if (valgd > 0 && sjekker.myField().getText().equals("") == false && sjekker.existsAsPlayer() == false){
						// doesn't exist as player
						sjekker.setPosition(valgd);
						Player talent = sjekker.makeMePlayable();
						klubben.addFreshTalent(talent);
					}
					if (valgd == 0 && sjekker.existsAsPlayer() == true){
						// k less the talents removed before it is this row's talent index. Existing
						// talents were added to newtalents first, in the order getFreshTalent
						// returned them, and re-made ones are appended after them all.
						klubben.flushTalent(k - fjernet++);
					}
					// For an existing row set to "-Do not discover-", this block does nothing
					// more, since valgd > 0 fails after the removal above.
					if (sjekker.existsAsPlayer()){
						boolean uendret = false;
						if (sjekker.getName().equals(sjekker.myField().getText()) &&
								sjekker.getPosition() == sjekker.getCombo().getSelectedIndex()){
							uendret = true;
						}
						if (uendret==false){
							// Name or position has changed
							if (valgd > 0 && sjekker.myField().getText().equals("") == false){
								boolean nyPosisjon = false;
								// A changed position removes the old entry and re-makes the talent
								// from the row, appended at the end; e.g. with rows 0 and 2
								// changed: flushTalent(0), then flushTalent(2 - 1 = 1).
								if (sjekker.getPosition() != sjekker.getCombo().getSelectedIndex()){
									nyPosisjon = true;
									klubben.flushTalent(k - fjernet++);
									sjekker.setPosition(valgd);
									Player talent = sjekker.makeMePlayable();
									klubben.addFreshTalent(talent);
								}

								if (nyPosisjon == false){
									// With the same position but a new name, the talent is renamed
									// in place from the recorded name to the field text, leaving
									// indexes unchanged.
									klubben.renameFreshTalent(sjekker.getName(), sjekker.myField().getText());
								}
							}
						}
					}
				}//endif
			}//endif
			// Closes after any Discover that passes the checks, including one with no rows.
			if (bomme == false){
				this.rosed.doneDiscoveries();
				this.dispose();
			}
		}
	}
}
