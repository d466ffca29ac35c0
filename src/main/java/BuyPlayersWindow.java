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
		
		JPanel limp = new JPanel();
		limp.setLayout(new BoxLayout(limp, BoxLayout.PAGE_AXIS));
		
		limp.add(Box.createRigidArea(new Dimension(3,3)));
		
		int vindusbredde = 730;             // Standardvariabel, enklare finpusing i sia
		
		JLabel tom;

		// Only the error label is built here. No fields exist afterwards, so insertOldBids,
		// flushFields and saving need the else branch.
		if (!rosed.wasDownloadSuccessful()) {
			tom = new JLabel("Error: Could not download players from server.");
			limp.add(tom);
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
			int meginsik = rosed.getClub().getMoney();

			//Lengder pa ting
			Dimension likslang = new Dimension(210, 20);
			Dimension kort = new Dimension(50,20);
			Dimension shortish = new Dimension(40, 20);
			Dimension mellomkort = new Dimension (65, 20);
			Dimension koy = new Dimension(100, 20);
			Dimension bred = new Dimension (700, 20);
			Dimension jaegraana = new Dimension (700, 70);
			Dimension navnabred = new Dimension (80, 20);


			//Gir pen oversikt over bankkonti og maksbud
			JLabel pengeinfo = new JLabel("Cash available: ".concat(Integer.toString(meginsik)));
			pengeinfo.setMaximumSize(likslang);
			limp.add(pengeinfo);
			JLabel totalbuds = new JLabel("Maximum bid (1000 debt): ".concat(Integer.toString(meginsik + 1000)));
			totalbuds.setMaximumSize(likslang);
			limp.add(totalbuds);

			limp.add(Box.createRigidArea(new Dimension(3,3)));


			//Lager ei rad med oversikter ala "pos", "age" og "max skill"
			JPanel knolla = new JPanel();
			knolla.setLayout(new BoxLayout(knolla, BoxLayout.LINE_AXIS));
			knolla.setMinimumSize(new Dimension(vindusbredde, 25));
			knolla.setMaximumSize(new Dimension(vindusbredde, 25));
			knolla.setAlignmentX(0.5f);
			JLabel navn = new JLabel("Name");
			navn.setMaximumSize(navnabred);
			knolla.add(navn);

			JLabel pos = new JLabel("Pos");
			pos.setMaximumSize(kort);
			pos.setAlignmentX(0.5f);
			knolla.add(pos);
			JLabel ald = new JLabel("Age");ald.setMaximumSize(kort);
			knolla.add(ald);
			JLabel mine = new JLabel("Skill");mine.setMaximumSize(kort);
			knolla.add(mine);
			JLabel piss = new JLabel("Max");piss.setMaximumSize(shortish);
			knolla.add(piss);
			JLabel kamp = new JLabel("VP/lvl");kamp.setMaximumSize(kort);
			knolla.add(kamp);
			JLabel booyaa = new JLabel("NL value");booyaa.setMaximumSize(mellomkort);
			knolla.add(booyaa);
			JLabel slusk = new JLabel("Min bid");slusk.setMaximumSize(mellomkort);
			knolla.add(slusk);
			
			JLabel yon = new JLabel("Bid");yon.setMaximumSize(kort);
			knolla.add(yon);
			JLabel magh = new JLabel("Other info");magh.setMaximumSize(koy);
			knolla.add(magh);

			limp.add(knolla);

			limp.add(Box.createRigidArea(new Dimension(3,3)));

			//Panel med en rad per spiller, legges i et rullefelt
			JPanel fjumpet = new JPanel();
			fjumpet.setLayout(new BoxLayout(fjumpet, BoxLayout.PAGE_AXIS));
			fjumpet.setMaximumSize(new Dimension(vindusbredde, 400));
			fjumpet.setMinimumSize(new Dimension(vindusbredde, 400));
			fjumpet.setAlignmentX(0.5f);
			
			//Sjekk for spillera vi har rad pa, om vi har rad pa noen. Slett de vi ikkje har rad pa :)
			for (int g = 0; g < GMsAuction.size(); g++) {
				ingenTalenter = false;
				TransferlistedPlayer yoyo = (TransferlistedPlayer)GMsAuction.get(g);
				if (yoyo.getNLValue() > meginsik + 1000) {
					GMsAuction.remove(yoyo);
					g--;
				}
			}


			//Her lages det en rad for hver spiller, en for GM-practise, ein for transferlist
			for (int t = 0; t < GMsAuction.size(); t++) {
				ikkeRaad = false;
				Player boo = GMsAuction.get(t);

				JPanel doo = new JPanel();  	
				doo.setLayout(new BoxLayout(doo, BoxLayout.LINE_AXIS));
				doo.setAlignmentX(0.5f);
						
				// The name field is editable because the bidder names the player. On the transfer
				// list the name is fixed.
				JTextField yoo = new JTextField();
				yoo.setMaximumSize(likslang);
				yoo.setMinimumSize(likslang);
				doo.add(yoo);
				GMNames.add(yoo);
				JLabel haa = new JLabel(boo.getPositions());
				haa.setMaximumSize(kort);
				doo.add(haa);
				JLabel hoo = new JLabel(boo.getAge());
				hoo.setMaximumSize(kort);
				doo.add(hoo);
				JLabel huu = new JLabel(Integer.toString(boo.getSkill()));
				huu.setMaximumSize(kort);
				doo.add(huu);
				JLabel haha = new JLabel(Integer.toString(boo.getPotential()));
				haha.setMaximumSize(shortish);
				doo.add(haha);
				// Division on a Double keeps the fraction, so 3 is shown as 1.5.
				Double nn = new Double(boo.getHalfCoachingCosts());
				nn = nn / 2;
				String mm = Double.toString(nn);
				JLabel foo = new JLabel(mm);
				foo.setMaximumSize(kort);
				doo.add(foo);
				JLabel sutt = new JLabel(Integer.toString(boo.getNLValue()));
				sutt.setMaximumSize(mellomkort);
				doo.add(sutt);
				// The minimum bid shown for these players is their NL value, the same limit the
				// save code checks them against.
				JLabel punch = new JLabel(Integer.toString(boo.getNLValue()));
				punch.setMaximumSize(mellomkort);
				doo.add(punch);	
				
				JTextField kuuk = new JTextField();
				kuuk.setMaximumSize(kort);
				doo.add(kuuk);
				GMBids.add(kuuk);

				doo.add(Box.createRigidArea(koy));

				fjumpet.add(doo);
			}
			// Runs backwards so removing an element does not shift the ones still to be checked.
			for (int k = transferlist.size() - 1; k > -1; k--) {
				ingenTalenter = false;
				TransferlistedPlayer hep = (TransferlistedPlayer) transferlist.get(k);
				if (hep.getNLValue() > meginsik + 1000) {
					transferlist.remove(hep);
				}
			}
			// Row h of transferBids belongs to transferlist.get(h).
			for (int h = 0; h < transferlist.size(); h++) {
				ikkeRaad = false;
				TransferlistedPlayer boo = (TransferlistedPlayer) transferlist.get(h);

				JPanel doo = new JPanel();  	
				doo.setLayout(new BoxLayout(doo, BoxLayout.LINE_AXIS));
								
				JLabel yoo = new JLabel(boo.getName());
				yoo.setMaximumSize(likslang);
				yoo.setMinimumSize(likslang);
				doo.add(yoo);
				JLabel haa = new JLabel(boo.getPositions());
				haa.setMaximumSize(kort);
				doo.add(haa);
				JLabel hoo = new JLabel(boo.getAge());
				hoo.setMaximumSize(kort);
				doo.add(hoo);
				JLabel huu = new JLabel(Integer.toString(boo.getSkill()));
				huu.setMaximumSize(kort);
				doo.add(huu);
				JLabel haha = new JLabel(Integer.toString(boo.getPotential()));
				haha.setMaximumSize(shortish);
				doo.add(haha);
				Double nn = new Double(boo.getHalfCoachingCosts());
				nn = nn / 2;
				String mm = Double.toString(nn);
				JLabel foo = new JLabel(mm);
				foo.setMaximumSize(kort);
				doo.add(foo);
				JLabel sutt = new JLabel(Integer.toString(boo.getNLValue()));
				sutt.setMaximumSize(mellomkort);
				doo.add(sutt);
				JLabel punch = new JLabel(Integer.toString(boo.getMinimumBid()));
				punch.setMaximumSize(mellomkort);
				doo.add(punch);	


				JTextField kuuk = new JTextField();
				kuuk.setMaximumSize(kort);
				doo.add(kuuk);
				transferBids.add(kuuk);


				//Lang info vises i en popup via en knapp, kort info direkte
				String drake = boo.getMisc();
				boolean fuck = false;

				// Info longer than 20 characters is shown through a button, and shorter info is
				// shown as a label.
				if (drake.length() > 20) {
					fuck = true;
				}

				if (fuck) {
					JButton ppt = new JButton("More...");
					ppt.setMaximumSize(koy);
					ppt.addActionListener(this);
					// The row index is the button's command. Any command that parses as an int
					// shows that transfer player's info.
					ppt.setActionCommand(Integer.toString(h));
					doo.add(ppt);
				}
				else {
					JLabel howabout = new JLabel(drake);
					howabout.setMaximumSize(koy);
					doo.add(howabout);
				}
				
				fjumpet.add(doo);
			}


			// "None for sale" only appears if both lists were empty before filtering. "Can't
			// afford" appears when filtering left no rows.
			if (ingenTalenter) {
				JLabel rosa = new JLabel("There are no players currently for sale.");
				fjumpet.add(rosa);
			}
			else if (ikkeRaad) {
				JLabel ezio = new JLabel("Your club can't afford any of the players for sale.");
				fjumpet.add(ezio);
			}

			JScrollPane kattPaaJobben = new JScrollPane(fjumpet);
			kattPaaJobben.setMinimumSize(new Dimension(vindusbredde, 400));
			kattPaaJobben.setVisible(true);
			limp.add(kattPaaJobben);

			//Finner eit sted til meldingsfeltet (etter spillerlista)
			JLabel rr = new JLabel("If you have a message to the GM about your bids (conditions or similar), write here:");
			rr.setMaximumSize(bred);
			rr.setMinimumSize(bred);
			rr.setAlignmentX(1.0f);
			
			conditionFelt = new JTextArea("");
			conditionFelt.setMinimumSize(jaegraana);
			conditionFelt.setMaximumSize(jaegraana);
			conditionFelt.setAlignmentX(1.0f);
			
			limp.add(rr);
			
			JScrollPane ja = new JScrollPane(conditionFelt);
			ja.setMinimumSize(jaegraana);
			ja.setMaximumSize(jaegraana);
			ja.setVisible(true);
			ja.setAlignmentX(1.0f);
			limp.add(ja);
			
			//TAST FOR a tomme skjemaet
			leggTilKnapp = new JButton("Clear form");
			leggTilKnapp.setAlignmentX(0.5f);
			leggTilKnapp.addActionListener(this);
			leggTilKnapp.setActionCommand("clear");
			limp.add(leggTilKnapp);

			//TAST FOR a avslutte
			limp.add(Box.createRigidArea(new Dimension(3,3)));
			ferdigKnapp = new JButton("Save my bids");
			ferdigKnapp.setAlignmentX(0.5f);
			ferdigKnapp.addActionListener(this);
			ferdigKnapp.setActionCommand("done");
			limp.add(ferdigKnapp);

			// Must run after every field exists, because it fills them by row index.
			insertOldBids();
		}
		
		this.setContentPane(limp);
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
		Enumeration<PlayerBid> lusk = rosed.getGMBids();
		Enumeration<PlayerBid> grusk = rosed.getTransferBids();
		
		
		while(lusk.hasMoreElements()) {
			PlayerBid superBoy = (PlayerBid)lusk.nextElement();
			int index = superBoy.getOriginalLotNr();
			int boo = -1;
			for (int j = 0; j < GMsAuction.size(); j++) {
				if (GMsAuction.get(j).getOriginalLotNr() == index) {
					// With several matches the last one wins.
					boo = j;
				}
			}
			if (boo > -1) {
				GMBids.get(boo).setText(Integer.toString(superBoy.getBid()));
				GMNames.get(boo).setText(superBoy.getName());
			}
		}

		while(grusk.hasMoreElements()) {
			PlayerBid superBoy = (PlayerBid)grusk.nextElement();
			int index = superBoy.getOriginalLotNr();
			int boo = -1;
			for (int j = 0; j < transferlist.size(); j++) {
				if (((TransferlistedPlayer)transferlist.get(j)).getOriginalLotNr() == index) {
					boo = j;
				}
			}
			if (boo > -1) {
				transferBids.get(boo).setText(Integer.toString(superBoy.getBid()));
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
	public boolean validateName(String jesPre) {
		boolean result = true;
		// Names of fresh talents and regular players match exactly. ownsOldPlayerCalled also
		// ignores case for regular players, so "bob" is rejected if "Bob" is a regular player.
		if (rosed.getClub().findPlayer(jesPre) != null) result = false;
		if (rosed.getClub().ownsOldPlayerCalled(jesPre)) result = false;
		if (jesPre.equals(" ")) result = false;
		if (jesPre.equals("")) result = false;
		if (jesPre.equals("#")) result = false;
		return result;
	}
	
	
	/**
	 * Sjekker om et gitt navn finnes i parsedGMnames, og legger
	 * deretter navnet til i lista (for hver innkalling av metoden).
	 */
	public boolean hasDuplicateNameAlready(String jesPre) {
		// The name is added whether or not a duplicate was found, so the first use returns false
		// and every later use of the same name returns true.
		boolean purre = false;
		for (int r = 0; r < parsedGMnames.size(); r++) {
			if (parsedGMnames.get(r).equals(jesPre)) {
				purre = true;
			}
		}
		parsedGMnames.add(jesPre);
		return purre;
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
		boolean flist = false;

		//Knappen for fortsette
		if (command.equals("done")) {
			boolean aih = false;
			boolean uh = false;      //Boolean for telle feil
			boolean og = false;
			boolean dunno = false;
			boolean hoo = false;
			boolean huu = false;
			boolean ugyldigNavn = false;
			boolean feil = false;
			// This must be cleared on each save, or names from an earlier save would count as
			// duplicates.
			parsedGMnames.clear();
			
			flist = true; //markerer at kommandoen er behandlet
			
			// Earlier stored bids are dropped so saving twice does not add the same bids twice.
			rosed.resetBidding(); //Fjerner parsede bud og lignende
			
			JTextField maguse;
			String messiss;
			String finmess;
			
			PlayerBid herman;
			int eivis;

			//Gar gjennom budene pa GM-spillerne
			int musekatt;
			for (int p = 0; p < GMBids.size(); p++) {
				maguse = (JTextField) GMBids.get(p);
				messiss = maguse.getText();
				// An empty or unparsable field leaves -1, which is below every limit, so no bid is
				// stored. Only non-empty text that fails to parse is flagged.
				int pieppieur = -1;
				try {
					pieppieur = Integer.parseInt(messiss);
				}
				catch(Exception madmax) {
					if (!messiss.equals("")) {
						dunno = true;
					}
				}
				musekatt = ((TransferlistedPlayer) GMsAuction.get(p)).getNLValue();
				// This accepts bids of at least the NL value. For a value of 300, 300 is stored
				// and 299 is flagged.
				if (pieppieur > musekatt - 1) { //Budstrega
					if (pieppieur > (rosed.getClub().getMoney() + 1000)) {
						//Pft, feil - bydet for mye!
						uh = true;
					}
					else {
						finmess = GMNames.get(p).getText();
						finmess = Rosedale.sanitizeString(finmess);
						if (validateName(finmess)) { 	
							// eivis is the 1-based position in the filtered list. The original lot
							// number is stored separately for matching later.
							eivis = p + 1;
							herman = new PlayerBid(eivis, finmess, pieppieur);
							herman.setOriginalLotNr(((TransferlistedPlayer)GMsAuction.get(p)).getOriginalLotNr());
							rosed.addGMBid(herman);
							// The duplicate check runs after the bid is stored, so both bids are
							// kept and only the warning is raised.
							if (hasDuplicateNameAlready(finmess)) {
								aih = true;
							}
						}
						else {
							ugyldigNavn = true;
						}
					}
				}
				if (pieppieur < musekatt && pieppieur > -1) {
					og = true;
				}
				//For vaare quality controllere...
				if (!messiss.equals("") && GMNames.get(p).getText().equals("")) {
					huu = true;
				}
				if (messiss.equals("") && !GMNames.get(p).getText().equals("")) {
					hoo = true;  
				}
			}
			//Gar gjennom budene pa transferlisten
			for (int p = 0; p < transferBids.size(); p++) {
				maguse = (JTextField) transferBids.get(p);
				messiss = maguse.getText();
				int pieppieur = -1;
				try {
					pieppieur = Integer.parseInt(messiss);
				}
				catch(Exception madmax) {
					if (!messiss.equals("")) {
						dunno = true;
					}
				}
				musekatt = ((TransferlistedPlayer) transferlist.get(p)).getMinimumBid();
				if (pieppieur > musekatt - 1) { //Budstrega
					if (pieppieur > rosed.getClub().getMoney() + 1000) {
						//Pft, feil - bydet for mye!
						uh = true;
					}
					else {
						eivis = p + 1;
						herman = new PlayerBid(eivis, ((TransferlistedPlayer)transferlist.get(p)).getName(), pieppieur);
						herman.setOriginalLotNr(((TransferlistedPlayer)transferlist.get(p)).getOriginalLotNr());
						rosed.addTransferBid(herman);
					}
				}
				if (pieppieur < musekatt && pieppieur > -1) {
					og = true;
				}
			}
			
			// The conditions are stored before any problem is reported, so they are kept if the
			// user goes back to edit.
			rosed.addPurchaseConditions(conditionFelt.getText());
			
			if (aih) {
				feil = true;
			}
			if (uh) {
				feil = true;
			}
			if (og) {
				feil = true;
			}
			if (dunno) {
				feil = true;
			}
			if (huu) {
				feil = true;
			}
			if (hoo) {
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
				String mayob = "The program has encountered the following potential problems:";
				if (aih) {
					mayob = mayob.concat("\n* You have entered the same name for more than one bid. This means that at most one of these bids will go through.");
				}
				if (uh) {
					mayob = mayob.concat("\n* You have one or more bids which are higher than your maximum possible bid. These will be removed " +
					"from your bid list automatically.");
				}
				if (og) {
					mayob = mayob.concat("\n* You have one or more bids which are lower than the minimum possible bid. These will be removed " +
					"from your bid list automatically.");
				}
				if (dunno) {
					mayob = mayob.concat("\n* You have one or more bids which are not numbers. These will be removed " +
					"from your bid list automatically.");
				}
				if (huu) {
					mayob = mayob.concat("\n* You have one or more bids for players you haven't named. These will be removed " +
					"from your bid list automatically.");
				}
				if (hoo) {
					mayob = mayob.concat("\n* You have named one or more players without entering a bid. These will be removed " +
					"from your bid list automatically.");
				}
				
				if (ugyldigNavn) {
					mayob = mayob.concat("\n* You have entered one or more invalid names for players. Usually, these are either system characters or " +
							"the name of a player already in your club. These will be removed " +
					"from your bid list automatically.");
				}
				
				Popup suspense = rosed.makePopup(this, mayob, "That's exactly what I wanted!", "Oops, let me fix that.");
				suspense.show();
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
		
		if (!flist) {
			boolean funcha = true;
			try {
				int yaersky = Integer.parseInt(command);    // Heltall som gir beskrivelse ut ifra hvilken spiller man trykket pa
				Popup poliziei = rosed.makePopup(this, ((TransferlistedPlayer)transferlist.get(yaersky)).getMisc());
				poliziei.show();
			}
			catch (Exception masod) {
				// Commands that are not numbers, and indexes outside the list, end up here and are
				// ignored.
				int porcomadre = 0;	
			}
		}
	}
}
