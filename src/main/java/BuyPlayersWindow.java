import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Popup;

/**
 * Klassen lager statistikk om alle spillere som er lagt
 * ut for salg, og gir mulighet for a by pa alle disse.
 */
public class BuyPlayersWindow extends ROFrame implements ActionListener {
	
	private JButton leggTilKnapp;            // Knappen som tommer skjemaet
	private JButton ferdigKnapp;              // Knappen som sier i fra nar man er ferdig og vil avslutte
	 
	private static final long serialVersionUID = 3L;
	
	private JTextArea conditionFelt;          // Plass for skriving av melding til GM
	private Rosedale rosed;                   // Hovedprogrammet
	private ArrayList<TransferlistedPlayer> GMsAuction;          // Liste med spillere man skal by pa
	private ArrayList<TransferlistedPlayer> transferlist;        // liste med spillere med transferlist 
	private ArrayList<JTextField> GMNames;              // Lister med navnet paa lik inputdata pa alle linjene
	private ArrayList<JTextField> GMBids;                  // lister med hvor mye man bydet pa alle navnene og disse spillene
	private ArrayList<JTextField> transferBids;		// nett det samme bare at dette er for spillerne pa transferlisten
	private ArrayList<String> parsedGMnames;           // Parset inputinformasjon
	
	/**
	 * Lager nytt vindu, kopler mot Rosedale som kaller den.
	 * 
	 * @param rosed is the main class
	 * @param GMsAuction is a list of all players the GM has put on auction
	 * @param transferlist is a list of all players on the transfer list
	 */
	public BuyPlayersWindow (Rosedale rosed, ArrayList<TransferlistedPlayer> GMsAuction, ArrayList<TransferlistedPlayer> transferlist) {
		super("Purchase players");
		this.rosed = rosed;
		this.GMsAuction = GMsAuction;
		this.transferlist = transferlist;
		// This list is filled and checked by hasDuplicateNameAlready and is cleared at the start
		// of each save.
		parsedGMnames = new ArrayList<String>();
	}
	
	/**
	 * Creates and display the window.
	 */
	public void initialise() {
		
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		
		panel.add(Box.createRigidArea(new Dimension(3,3)));
		
		int vindusbredde = 730;             // Standardvariabel, enklare finpusing i sia
		
		JLabel tom;

		// Only the error label is built here. No fields exist afterwards, so insertOldBids,
		// flushFields and saving need the else branch.
		if (!rosed.wasDownloadSuccessful()) {
			tom = new JLabel("Error: Could not download players from server.");
			panel.add(tom);
		}
		else {
			//Variabler
			boolean ingenTalenter = true;
			boolean ikkeRaad = true;

			GMNames = new ArrayList<JTextField>();
			GMBids = new ArrayList<JTextField>();
			transferBids = new ArrayList<JTextField>();

			// Bids may go up to 1000 above the balance. For example, 500 cash gives a maximum bid
			// of 1500.
			int cash = rosed.getClub().getMoney();

			//Lengder pa ting
			Dimension likslang = new Dimension(210, 20);
			Dimension kort = new Dimension(50,20);
			Dimension shortish = new Dimension(40, 20);
			Dimension mellomkort = new Dimension (65, 20);
			Dimension infoDim = new Dimension(100, 20);
			Dimension bred = new Dimension (700, 20);
			Dimension messageTextDim = new Dimension (700, 70);
			Dimension navnabred = new Dimension (80, 20);


			//Gir pen oversikt over bankkonti og maksbud
			JLabel pengeinfo = new JLabel("Cash available: ".concat(Integer.toString(cash)));
			pengeinfo.setMaximumSize(likslang);
			panel.add(pengeinfo);
			JLabel totalbuds = new JLabel("Maximum bid (1000 debt): ".concat(Integer.toString(cash + 1000)));
			totalbuds.setMaximumSize(likslang);
			panel.add(totalbuds);

			panel.add(Box.createRigidArea(new Dimension(3,3)));


			//Lager ei rad med oversikter ala "pos", "age" og "max skill"
			JPanel overskrifter = new JPanel();
			overskrifter.setLayout(new BoxLayout(overskrifter, BoxLayout.LINE_AXIS));
			overskrifter.setMinimumSize(new Dimension(vindusbredde, 25));
			overskrifter.setMaximumSize(new Dimension(vindusbredde, 25));
			overskrifter.setAlignmentX(0.5f);
			JLabel navn = new JLabel("Name");
			navn.setMaximumSize(navnabred);
			overskrifter.add(navn);

			JLabel pos = new JLabel("Pos");
			pos.setMaximumSize(kort);
			pos.setAlignmentX(0.5f);
			overskrifter.add(pos);
			JLabel ald = new JLabel("Age");ald.setMaximumSize(kort);
			overskrifter.add(ald);
			JLabel skill = new JLabel("Skill");skill.setMaximumSize(kort);
			overskrifter.add(skill);
			JLabel max = new JLabel("Max");max.setMaximumSize(shortish);
			overskrifter.add(max);
			JLabel vpPerLevel = new JLabel("VP/lvl");vpPerLevel.setMaximumSize(kort);
			overskrifter.add(vpPerLevel);
			JLabel nlValue = new JLabel("NL value");nlValue.setMaximumSize(mellomkort);
			overskrifter.add(nlValue);
			JLabel minBid = new JLabel("Min bid");minBid.setMaximumSize(mellomkort);
			overskrifter.add(minBid);
			
			JLabel bid = new JLabel("Bid");bid.setMaximumSize(kort);
			overskrifter.add(bid);
			JLabel otherInfo = new JLabel("Other info");otherInfo.setMaximumSize(infoDim);
			overskrifter.add(otherInfo);

			panel.add(overskrifter);

			panel.add(Box.createRigidArea(new Dimension(3,3)));

			//Panel med en rad per spiller, legges i et rullefelt
			JPanel playerRows = new JPanel();
			playerRows.setLayout(new BoxLayout(playerRows, BoxLayout.PAGE_AXIS));
			playerRows.setMaximumSize(new Dimension(vindusbredde, 400));
			playerRows.setMinimumSize(new Dimension(vindusbredde, 400));
			playerRows.setAlignmentX(0.5f);
			
			//Sjekk for spillera vi har rad pa, om vi har rad pa noen. Slett de vi ikkje har rad pa :)
			for (int g = 0; g < GMsAuction.size(); g++) {
				ingenTalenter = false;
				TransferlistedPlayer player = GMsAuction.get(g);
				if (player.getNLValue() > cash + 1000) {
					GMsAuction.remove(player);
					g--;
				}
			}


			//Her lages det en rad for hver spiller, en for GM-practise, ein for transferlist
			for (int t = 0; t < GMsAuction.size(); t++) {
				ikkeRaad = false;
				Player player = GMsAuction.get(t);

				JPanel row = new JPanel();  	
				row.setLayout(new BoxLayout(row, BoxLayout.LINE_AXIS));
				row.setAlignmentX(0.5f);
						
				// The name field is editable because the bidder names the player. On the transfer
				// list the name is fixed.
				JTextField nameField = new JTextField();
				nameField.setMaximumSize(likslang);
				nameField.setMinimumSize(likslang);
				row.add(nameField);
				GMNames.add(nameField);
				JLabel posLabel = new JLabel(player.getPositions());
				posLabel.setMaximumSize(kort);
				row.add(posLabel);
				JLabel ageLabel = new JLabel(player.getAge());
				ageLabel.setMaximumSize(kort);
				row.add(ageLabel);
				JLabel skillLabel = new JLabel(Integer.toString(player.getSkill()));
				skillLabel.setMaximumSize(kort);
				row.add(skillLabel);
				JLabel maxLabel = new JLabel(Integer.toString(player.getPotential()));
				maxLabel.setMaximumSize(shortish);
				row.add(maxLabel);
				// Dividing by 2.0 keeps the fraction, so 3 is shown as 1.5.
				JLabel costLabel = new JLabel(Double.toString(player.getHalfCoachingCosts() / 2.0));
				costLabel.setMaximumSize(kort);
				row.add(costLabel);
				JLabel nlValueLabel = new JLabel(Integer.toString(player.getNLValue()));
				nlValueLabel.setMaximumSize(mellomkort);
				row.add(nlValueLabel);
				// The minimum bid shown for these players is their NL value, the same limit the
				// save code checks them against.
				JLabel minBidLabel = new JLabel(Integer.toString(player.getNLValue()));
				minBidLabel.setMaximumSize(mellomkort);
				row.add(minBidLabel);	
				
				JTextField bidField = new JTextField();
				bidField.setMaximumSize(kort);
				row.add(bidField);
				GMBids.add(bidField);

				row.add(Box.createRigidArea(infoDim));

				playerRows.add(row);
			}
			// Runs backwards so removing an element does not shift the ones still to be checked.
			for (int k = transferlist.size() - 1; k > -1; k--) {
				ingenTalenter = false;
				TransferlistedPlayer player = transferlist.get(k);
				if (player.getNLValue() > cash + 1000) {
					transferlist.remove(player);
				}
			}
			// Row h of transferBids belongs to transferlist.get(h).
			for (int h = 0; h < transferlist.size(); h++) {
				ikkeRaad = false;
				TransferlistedPlayer player = transferlist.get(h);

				JPanel row = new JPanel();  	
				row.setLayout(new BoxLayout(row, BoxLayout.LINE_AXIS));
								
				JLabel nameLabel = new JLabel(player.getName());
				nameLabel.setMaximumSize(likslang);
				nameLabel.setMinimumSize(likslang);
				row.add(nameLabel);
				JLabel posLabel = new JLabel(player.getPositions());
				posLabel.setMaximumSize(kort);
				row.add(posLabel);
				JLabel ageLabel = new JLabel(player.getAge());
				ageLabel.setMaximumSize(kort);
				row.add(ageLabel);
				JLabel skillLabel = new JLabel(Integer.toString(player.getSkill()));
				skillLabel.setMaximumSize(kort);
				row.add(skillLabel);
				JLabel maxLabel = new JLabel(Integer.toString(player.getPotential()));
				maxLabel.setMaximumSize(shortish);
				row.add(maxLabel);
				JLabel costLabel = new JLabel(Double.toString(player.getHalfCoachingCosts() / 2.0));
				costLabel.setMaximumSize(kort);
				row.add(costLabel);
				JLabel nlValueLabel = new JLabel(Integer.toString(player.getNLValue()));
				nlValueLabel.setMaximumSize(mellomkort);
				row.add(nlValueLabel);
				JLabel minBidLabel = new JLabel(Integer.toString(player.getMinimumBid()));
				minBidLabel.setMaximumSize(mellomkort);
				row.add(minBidLabel);	


				JTextField bidField = new JTextField();
				bidField.setMaximumSize(kort);
				row.add(bidField);
				transferBids.add(bidField);


				//Lang info vises i en popup via en knapp, kort info direkte
				String misc = player.getMisc();
				boolean longInfo = false;

				// Info longer than 20 characters is shown through a button, and shorter info is
				// shown as a label.
				if (misc.length() > 20) {
					longInfo = true;
				}

				if (longInfo) {
					JButton moreButton = new JButton("More...");
					moreButton.setMaximumSize(infoDim);
					moreButton.addActionListener(this);
					// The row index is the button's command. Any command that parses as an int
					// shows that transfer player's info.
					moreButton.setActionCommand(Integer.toString(h));
					row.add(moreButton);
				}
				else {
					JLabel infoLabel = new JLabel(misc);
					infoLabel.setMaximumSize(infoDim);
					row.add(infoLabel);
				}
				
				playerRows.add(row);
			}


			// "None for sale" only appears if both lists were empty before filtering. "Can't
			// afford" appears when filtering left no rows.
			if (ingenTalenter) {
				playerRows.add(new JLabel("There are no players currently for sale."));
			}
			else if (ikkeRaad) {
				playerRows.add(new JLabel("Your club can't afford any of the players for sale."));
			}

			JScrollPane scroller = new JScrollPane(playerRows);
			scroller.setMinimumSize(new Dimension(vindusbredde, 400));
			scroller.setVisible(true);
			panel.add(scroller);

			//Finner eit sted til meldingsfeltet (etter spillerlista)
			JLabel messageLabel = new JLabel("If you have a message to the GM about your bids (conditions or similar), write here:");
			messageLabel.setMaximumSize(bred);
			messageLabel.setMinimumSize(bred);
			messageLabel.setAlignmentX(1.0f);
			
			conditionFelt = new JTextArea("");
			conditionFelt.setMinimumSize(messageTextDim);
			conditionFelt.setMaximumSize(messageTextDim);
			conditionFelt.setAlignmentX(1.0f);
			
			panel.add(messageLabel);
			
			JScrollPane messageScroller = new JScrollPane(conditionFelt);
			messageScroller.setMinimumSize(messageTextDim);
			messageScroller.setMaximumSize(messageTextDim);
			messageScroller.setVisible(true);
			messageScroller.setAlignmentX(1.0f);
			panel.add(messageScroller);
			
			//TAST FOR a tomme skjemaet
			leggTilKnapp = new JButton("Clear form");
			leggTilKnapp.setAlignmentX(0.5f);
			leggTilKnapp.addActionListener(this);
			leggTilKnapp.setActionCommand("clear");
			panel.add(leggTilKnapp);

			//TAST FOR a avslutte
			panel.add(Box.createRigidArea(new Dimension(3,3)));
			ferdigKnapp = new JButton("Save my bids");
			ferdigKnapp.setAlignmentX(0.5f);
			ferdigKnapp.addActionListener(this);
			ferdigKnapp.setActionCommand("done");
			panel.add(ferdigKnapp);

			// Must run after every field exists, because it fills them by row index.
			insertOldBids();
		}
		
		this.setContentPane(panel);
		this.setSize(vindusbredde + 30,650);
		this.setLocation(100,50);
		this.setVisible(true);
	}

	/**
	 * Setter inn alle bud som allerede er lagret i Rosedale
	 * i feltene i vinduet.
	 */
	public void insertOldBids() {
		// Stored bids are matched to rows by original lot number, not position, because filtering
		// changes positions. A bid whose lot was filtered out is not shown.
		Enumeration<PlayerBid> oldGMBids = rosed.getGMBids();
		Enumeration<PlayerBid> oldTransferBids = rosed.getTransferBids();
		
		
		while(oldGMBids.hasMoreElements()) {
			PlayerBid bid = oldGMBids.nextElement();
			int lotNr = bid.getOriginalLotNr();
			int row = -1;
			for (int j = 0; j < GMsAuction.size(); j++) {
				if (GMsAuction.get(j).getOriginalLotNr() == lotNr) {
					// With several matches the last one wins.
					row = j;
				}
			}
			if (row > -1) {
				GMBids.get(row).setText(Integer.toString(bid.getBid()));
				GMNames.get(row).setText(bid.getName());
			}
		}

		while(oldTransferBids.hasMoreElements()) {
			PlayerBid bid = oldTransferBids.nextElement();
			int lotNr = bid.getOriginalLotNr();
			int row = -1;
			for (int j = 0; j < transferlist.size(); j++) {
				if (transferlist.get(j).getOriginalLotNr() == lotNr) {
					row = j;
				}
			}
			if (row > -1) {
				transferBids.get(row).setText(Integer.toString(bid.getBid()));
			}
		}
		
		// Stored purchase conditions replace the empty text area.
		conditionFelt.setText(rosed.getPurchaseConditions());
	}
	
	/**
	 * Clears all the input fields of the form.
	 */
	public void flushFields() {
		// Only the fields are cleared. Bids already stored in Rosedale stay until the next save
		// resets them.
		conditionFelt.setText("");
		for (int i = 0; i < GMNames.size(); i++) {
			GMNames.get(i).setText("");
		}
		for (int i = 0; i < GMBids.size(); i++) {
			GMBids.get(i).setText("");
		}
		for (int i = 0; i < transferBids.size(); i++) {
			transferBids.get(i).setText("");
		}
	}
	
	
	/**
	 * Sjekker om spillernavnet er gyldig: det kan ikke allerede brukes av
	 * en spiller i klubben, og kan ikke vaere tomt, et mellomrom eller "#".
	 */
	public boolean validateName(String name) {
		boolean result = true;
		// Names of fresh talents and regular players match exactly. ownsOldPlayerCalled also
		// ignores case for regular players, so "bob" is rejected if "Bob" is a regular player.
		if (rosed.getClub().findPlayer(name) != null) result = false;
		if (rosed.getClub().ownsOldPlayerCalled(name)) result = false;
		if (name.equals(" ")) result = false;
		if (name.equals("")) result = false;
		if (name.equals("#")) result = false;
		return result;
	}
	
	
	/**
	 * Sjekker om et gitt navn finnes i parsedGMnames, og legger
	 * deretter navnet til i lista (for hver innkalling av metoden).
	 */
	public boolean hasDuplicateNameAlready(String name) {
		// The name is added whether or not a duplicate was found, so the first use returns false
		// and every later use of the same name returns true.
		boolean found = false;
		for (int r = 0; r < parsedGMnames.size(); r++) {
			if (parsedGMnames.get(r).equals(name)) {
				found = true;
			}
		}
		parsedGMnames.add(name);
		return found;
	}

	
	/**
	 * Mottar melding nar det klikkes pa en knapp og sender kommandoen videre
	 */
	public void actionPerformed(ActionEvent e)
	{
		try {
			actionPerformed(e.getActionCommand());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
			
	/**
	 * Behandler kommandoen fra en knapp. Et tall som kommando viser
	 * tilleggsinfo for spilleren med den indeksen pa transferlisten.
	 * 
	 * @param command the command to be handled
	 * @throws IOException
	 */
	public void actionPerformed(String command) throws IOException 
	{
		// Only "done" sets this. Every other command, including "clear" and the popup choices,
		// also reaches the numeric branch at the end.
		boolean handled = false;

		//Knappen for fortsette
		if (command.equals("done")) {
			boolean duplicateName = false;
			boolean tooHigh = false;      //Boolean for telle feil
			boolean tooLow = false;
			boolean notANumber = false;
			boolean nameWithoutBid = false;
			boolean bidWithoutName = false;
			boolean ugyldigNavn = false;
			boolean feil = false;
			// This must be cleared on each save, or names from an earlier save would count as
			// duplicates.
			parsedGMnames.clear();
			
			handled = true; //markerer at kommandoen er behandlet
			
			// Earlier stored bids are dropped so saving twice does not add the same bids twice.
			rosed.resetBidding(); //Fjerner parsede bud og lignende
			
			String bidText;
			String name;
			
			PlayerBid bid;
			int lotNr;

			//Gar gjennom budene pa GM-spillerne
			int minimum;
			for (int p = 0; p < GMBids.size(); p++) {
				bidText = GMBids.get(p).getText();
				// An empty or unparsable field leaves -1, which is below every limit, so no bid is
				// stored. Only non-empty text that fails to parse is flagged.
				int amount = -1;
				try {
					amount = Integer.parseInt(bidText);
				}
				catch(Exception ex) {
					if (!bidText.equals("")) {
						notANumber = true;
					}
				}
				minimum = GMsAuction.get(p).getNLValue();
				// This accepts bids of at least the NL value. For a value of 300, 300 is stored
				// and 299 is flagged.
				if (amount > minimum - 1) { //Budstrega
					if (amount > (rosed.getClub().getMoney() + 1000)) {
						//Pft, feil - bydet for mye!
						tooHigh = true;
					}
					else {
						name = GMNames.get(p).getText();
						name = Rosedale.sanitizeString(name);
						if (validateName(name)) { 	
							// lotNr is the 1-based position in the filtered list. The original lot
							// number is stored separately for matching later.
							lotNr = p + 1;
							bid = new PlayerBid(lotNr, name, amount);
							bid.setOriginalLotNr(GMsAuction.get(p).getOriginalLotNr());
							rosed.addGMBid(bid);
							// The duplicate check runs after the bid is stored, so both bids are
							// kept and only the warning is raised.
							if (hasDuplicateNameAlready(name)) {
								duplicateName = true;
							}
						}
						else {
							ugyldigNavn = true;
						}
					}
				}
				if (amount < minimum && amount > -1) {
					tooLow = true;
				}
				//For vaare quality controllere...
				if (!bidText.equals("") && GMNames.get(p).getText().equals("")) {
					bidWithoutName = true;
				}
				if (bidText.equals("") && !GMNames.get(p).getText().equals("")) {
					nameWithoutBid = true;  
				}
			}
			//Gar gjennom budene pa transferlisten
			for (int p = 0; p < transferBids.size(); p++) {
				bidText = transferBids.get(p).getText();
				int amount = -1;
				try {
					amount = Integer.parseInt(bidText);
				}
				catch(Exception ex) {
					if (!bidText.equals("")) {
						notANumber = true;
					}
				}
				minimum = transferlist.get(p).getMinimumBid();
				if (amount > minimum - 1) { //Budstrega
					if (amount > rosed.getClub().getMoney() + 1000) {
						//Pft, feil - bydet for mye!
						tooHigh = true;
					}
					else {
						lotNr = p + 1;
						bid = new PlayerBid(lotNr, transferlist.get(p).getName(), amount);
						bid.setOriginalLotNr(transferlist.get(p).getOriginalLotNr());
						rosed.addTransferBid(bid);
					}
				}
				if (amount < minimum && amount > -1) {
					tooLow = true;
				}
			}
			
			// The conditions are stored before any problem is reported, so they are kept if the
			// user goes back to edit.
			rosed.addPurchaseConditions(conditionFelt.getText());
			
			if (duplicateName) {
				feil = true;
			}
			if (tooHigh) {
				feil = true;
			}
			if (tooLow) {
				feil = true;
			}
			if (notANumber) {
				feil = true;
			}
			if (bidWithoutName) {
				feil = true;
			}
			if (nameWithoutBid) {
				feil = true;
			}
			if (ugyldigNavn) {
				feil = true;
			}
			// Bids that passed the checks are already stored either way. The popup only decides
			// whether the window closes now.
			if (!feil) {
				rosed.doneBuying();
				this.dispose();
			}
			else {
				String message = "The program has encountered the following potential problems:";
				if (duplicateName) {
					message = message.concat("\n* You have entered the same name for more than one bid. This means that at most one of these bids will go through.");
				}
				if (tooHigh) {
					message = message.concat("\n* You have one or more bids which are higher than your maximum possible bid. These will be removed " +
					"from your bid list automatically.");
				}
				if (tooLow) {
					message = message.concat("\n* You have one or more bids which are lower than the minimum possible bid. These will be removed " +
					"from your bid list automatically.");
				}
				if (notANumber) {
					message = message.concat("\n* You have one or more bids which are not numbers. These will be removed " +
					"from your bid list automatically.");
				}
				if (bidWithoutName) {
					message = message.concat("\n* You have one or more bids for players you haven't named. These will be removed " +
					"from your bid list automatically.");
				}
				if (nameWithoutBid) {
					message = message.concat("\n* You have named one or more players without entering a bid. These will be removed " +
					"from your bid list automatically.");
				}
				
				if (ugyldigNavn) {
					message = message.concat("\n* You have entered one or more invalid names for players. Usually, these are either system characters or " +
							"the name of a player already in your club. These will be removed " +
					"from your bid list automatically.");
				}
				
				Popup popup = rosed.makePopup(this, message, "That's exactly what I wanted!", "Oops, let me fix that.");
				popup.show();
			}
		}

		
		// Tilbake til hovedprogrammet
		if (command.equals("OneChoice")) {
			rosed.doneBuying();
			this.dispose();
		}

		// Ikke gjor noe, la brukeren rette opp selv
		if (command.equals("TwoChoice")) {
		}
		
		// Tommer skjemaet
		if (command.equals("clear")) {
			flushFields();
		}
		
		if (!handled) {
			try {
				int index = Integer.parseInt(command);    // Heltall som gir beskrivelse ut ifra hvilken spiller man trykket pa
				Popup popup = rosed.makePopup(this, transferlist.get(index).getMisc());
				popup.show();
			}
			catch (Exception ex) {
				// Commands that are not numbers, and indexes outside the list, end up here and are
				// ignored.
			}
		}
	}
}
