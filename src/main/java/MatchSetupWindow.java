/*
 * Builds and runs a Swing window where the user gives each eligible club player a lineup code (0
 * unselected, 1 goalkeeper, 2 sweeper, 3 defence, 4 midfield, 5 forward), enters rough-play and
 * home-advantage points, and saves the result as a Matchplan in a Submission. The constructors
 * only store state. initialise builds the widgets, either directly or through loadOld, which first
 * seeds matchsetupentries from a saved plan. The "Refresh" command runs refreshPlayers, which
 * regroups the rows into per-position panels and recomputes the initial and total sector
 * strengths, capping them through setTrionLoose. "Submit" runs checkLegality and isTrionPresent.
 * "Avslutt" builds a fresh Matchplan, records FremdQual and TalentMatch objects, hands the plan to
 * the Submission set by setSubmission and disposes the window, so setSubmission has to be called
 * before that.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Popup;

/**
 * A window for setting up one matchplan.
 */
public class MatchSetupWindow extends ROFrame implements ActionListener
	{
	
	private static final long serialVersionUID = 3l;
	
	/**
	 * Main application: supplies the club, fixture and download data, the display preferences and
	 * the popup factory.
	 */
	private Rosedale rosed;
	private Club klubben;
	/**
	 * Players of the club. An Enumeration cannot be rewound, so initialise consumes it once and
	 * checkLegality fetches a new one.
	 */
	private Enumeration<Player> spillerne;
	
	/**
	 * Game number this window handles. The one-argument constructor leaves it at 1, and 3 marks
	 * the cup game. It is compared against player suspensions and passed to every per-game player
	 * check.
	 */
	private int gameid = 1;
	
	private JPanel venpanel;
	
	/**
	 * The venue button exists only when the download failed; its "Venue" command toggles home and
	 * away.
	 */
	private JButton venknapp;
	private JLabel venlabel;
	private JTextField venfelt;
	/**
	 * One panel per selection code: gpanel 1, spanel 2, dpanel 3, mpanel 4, fpanel 5, and upanel
	 * for unselected players (0). refreshPlayers empties and refills all of them.
	 */
	private JPanel gpanel, spanel, dpanel, mpanel, fpanel, upanel;
	private JButton refresher;
	private JButton submitter;
	/**
	 * One entry per listed player, holding his current selection. checkLegality, refreshPlayers
	 * and the "Avslutt" branch all read the lineup from here.
	 */
	private Vector<MatchSetupEntry> matchsetupentries;
	
	private JLabel initialskills;
	private JLabel totalskills;
	
	/**
	 * True only when the two-argument constructor receives game 3.
	 */
	private boolean isCupGame;
	
	/**
	 * Home-advantage points for defence, midfield and forward. isHomeGame enables these fields
	 * only for home games.
	 */
	private ROTextField homed;
	private ROTextField homem;
	private ROTextField homef;
	/**
	 * Rough-play points for G, S, D, M and F. Every reader parses them leniently, so non-numeric
	 * text counts as 0.
	 */
	private ROTextField roughg;
	private ROTextField roughs;
	private ROTextField roughd;
	private ROTextField roughm;
	private ROTextField roughf;
	
	/**
	 * Error text shown in popy. popyto holds the Continue button, and the "Feil" command hides
	 * both popups.
	 */
	private JTextField feilfelt;
	
	private Popup popy, popyto;
	
	/**
	 * inns receives the finished plan. mp is the plan being edited; its home flag drives the venue
	 * toggle and the home-advantage checks.
	 */
	private Submission inns;
	private Matchplan mp;
	
	/**
	 * Set by loadOld. initialise then skips players already in the entries, restores the rough and
	 * home fields, and refreshes at the end.
	 */
	private boolean loadingOld = false;
	
	/**
	 * Message for the 3:1 popup. isTrionPresent replaces it only when a cut occurs.
	 */
	private String trionSays = "Trion!";
	
	/**
	 * Raw strengths stored by refreshPlayers: dscore/mscore/fscore are the uncapped totals, and
	 * initd/initm/initf the uncapped initial values. The *aftertrion fields hold the same values
	 * after setTrionLoose caps them.
	 */
	private int dscore, mscore, fscore;
	private int initd, initm, initf;
	private int idaftertrion, imaftertrion, ifaftertrion;
	private int tdaftertrion, tmaftertrion, tfaftertrion;
	
	/**
	 * Home advantage fetched after a successful download. In a home game the distributed points
	 * must add up to exactly this.
	 */
	private int validatedHomeAdvantage = 0;
	
	/**
	 * Fixture fetched after a successful download; it is copied into the saved plan.
	 */
	private Fixture fixt;
	
    /**
     * Creates a window for setting up one matchplan.
     * The title string of this window is "Rosedale Submitter: Enter match
     * orders".
     *
     * @param rosed The main application.
     */
	public MatchSetupWindow(Rosedale rosed)
		{
		super("Rosedale Submitter: Enter match orders");
		this.rosed = rosed;
		this.matchsetupentries = new Vector<MatchSetupEntry>();

		// The plan starts as game 1 with whatever home flag Matchplan gives it. initialise
		// overwrites the flag when a download succeeded.
		this.mp = new Matchplan(this.gameid);
		this.isCupGame = false;
		}
	
	/**
	 * Creates a window for setting up one matchplan.
	 * The title string of this window is "Rosedale Submitter: Enter match
	 * orders".
	 *
	 * @param rosed The main application.
	 * @param gameid The game ID that this window is supposed to handle.
	 */
	public MatchSetupWindow(Rosedale rosed, int gameid)
		{
		super("Rosedale Submitter: Enter match orders");
		this.mp = new Matchplan(gameid);
		this.rosed = rosed;
		this.gameid = gameid;
		this.matchsetupentries = new Vector<MatchSetupEntry>();
		this.isCupGame = false;
		// Only game 3 is treated as a cup game.
		if (gameid == 3)
			{
			this.isCupGame = true;
			}
		}
	
	/**
	 * Actually set up the interface for the user.
	 */
	public void initialise()
		{
		JLabel etikett, tittel, info;
			
		JPanel mainPanel;
		String tekst;
		mainPanel = new JPanel();

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel spillarrad;

		// The players enumeration fetched here is consumed by the row-building loop below.
		this.klubben = this.rosed.getClub();
		this.spillerne = this.klubben.getPlayers();
		
		// Defaults to the plan's own flag, which loadOld may have set from a saved plan. A
		// successful download replaces it with the application's value for this game.
		boolean home = this.mp.isHome();
		if (this.rosed.wasDownloadSuccessful())
			{
			home = this.rosed.amIHome(this.gameid);
			this.fixt = this.rosed.getFixture(this.gameid);
			this.mp.setFixture(this.fixt);
			this.mp.setHome(home);
			this.mp.setGlobalMatchID(this.rosed.getMatchID(this.gameid));
			this.validatedHomeAdvantage = this.rosed.getHomeAdvantage();
			}
		
		// Home venue row. After a download the venue is a fixed label; otherwise it is a toggle
		// button. The row then shows "against" and the opponent, either as a downloaded label or
		// as an editable field.
		if (home)
			{
			this.venpanel = new JPanel();
			this.venpanel.setLayout(new BoxLayout(this.venpanel, BoxLayout.X_AXIS));
			mainPanel.add(venpanel);
		
			if (! this.rosed.wasDownloadSuccessful())
				{
				this.venknapp = new JButton("Home");
				this.venknapp.setActionCommand("Venue");
				this.venknapp.addActionListener(this);
				this.venpanel.add(this.venknapp);
				}
			else
				{
				// After a download, games below 3 are labelled Home and game 3 Cup. A game number
				// above 3 gets no venue label.
				if (this.gameid < 3)
					{
					etikett = new JLabel("Home");
					this.venpanel.add(etikett);
					}
				if (this.gameid == 3)
					{
					etikett = new JLabel("Cup (neutral ground)");
					this.venpanel.add(etikett);
					}
				}
				
			this.venlabel = new JLabel("  against  ");
			this.venpanel.add(venlabel);
			
			// venknapp is non-null here because the same no-download condition created it above.
			if (this.isCupGame && ! this.rosed.wasDownloadSuccessful())
				{
				this.venknapp.setText("Cup (neutral ground)");
				}
			this.venfelt = new JTextField("");
			// The saved opponent is restored only when the editable field is the one shown.
			if (this.loadingOld)
				{
				if (! this.rosed.wasDownloadSuccessful())
					{
					this.venfelt.setText(this.mp.getOpponent());
					}
				}
		
			if (this.rosed.wasDownloadSuccessful())
				{
				etikett = new JLabel(this.rosed.getOpponent(this.gameid));
				this.venpanel.add(etikett);
				}
			else
				{
				this.venfelt.setMaximumSize(new Dimension(200, 20));
				this.venpanel.add(this.venfelt);
				}
			}
		
		// Away counterpart of the home block above, with the same download-dependent choices.
		if (! home)
			{
			this.venpanel = new JPanel();
			this.venpanel.setLayout(new BoxLayout(this.venpanel, BoxLayout.X_AXIS));
			mainPanel.add(this.venpanel);
			if (! this.rosed.wasDownloadSuccessful())
				{
				this.venknapp = new JButton("Away");
				this.venknapp.setActionCommand("Venue");
				this.venknapp.addActionListener(this);
				this.venpanel.add(this.venknapp);
				}
			else
				{
				if (this.gameid < 3)
					{
					etikett = new JLabel("Away");
					this.venpanel.add(etikett);
					}
				if (this.gameid == 3)
					{
					etikett = new JLabel("Cup (neutral ground)");
					this.venpanel.add(etikett);
					}
				}

			this.venlabel = new JLabel("  against  ");
			this.venpanel.add(venlabel);
			this.venfelt = new JTextField("");
			if (this.loadingOld)
				{
				if (! this.rosed.wasDownloadSuccessful())
					{
					this.venfelt.setText(this.mp.getOpponent());
					}
				}
			if (this.isCupGame && ! this.rosed.wasDownloadSuccessful())
				{
				this.venknapp.setText("Cup (neutral ground)");
				}
			if (this.rosed.wasDownloadSuccessful())
				{
				etikett = new JLabel(this.rosed.getOpponent(this.gameid));
				this.venpanel.add(etikett);
				}
			else
				{
				this.venfelt.setMaximumSize(new Dimension(200, 20));
				this.venpanel.add(this.venfelt);
				}

			}
		
		this.gpanel = new JPanel();
		this.gpanel.setLayout(new BoxLayout(this.gpanel, BoxLayout.Y_AXIS));
		// A fresh panel has not been laid out, so its size is 0×0 and the minimum size becomes 100
		// wide by 0 high.
		Dimension gpd = this.gpanel.getSize();
		double px = gpd.getWidth() + 100.0;
		double py = gpd.getHeight();
		gpd = new Dimension((int)px, (int)py);
		this.gpanel.setMinimumSize(gpd);
		this.gpanel.setSize(gpd);
		mainPanel.add(gpanel);
		
		this.spanel = new JPanel();
		this.spanel.setLayout(new BoxLayout(this.spanel, BoxLayout.Y_AXIS));
		mainPanel.add(this.spanel);
		
		// Rigid areas keep the sector panels visibly apart.
		mainPanel.add(Box.createRigidArea(new Dimension(10, 10)));
		
		this.dpanel = new JPanel();
		this.dpanel.setLayout(new BoxLayout(this.dpanel, BoxLayout.Y_AXIS));
		mainPanel.add(this.dpanel);
		
		mainPanel.add(Box.createRigidArea(new Dimension(10, 10)));
		
		this.mpanel = new JPanel();
		this.mpanel.setLayout(new BoxLayout(this.mpanel, BoxLayout.Y_AXIS));
		mainPanel.add(this.mpanel);
		
		mainPanel.add(Box.createRigidArea(new Dimension(10, 10)));
		
		this.fpanel = new JPanel();
		this.fpanel.setLayout(new BoxLayout(this.fpanel, BoxLayout.Y_AXIS));
		mainPanel.add(this.fpanel);
		
		mainPanel.add(Box.createRigidArea(new Dimension(30, 30)));
		
		this.upanel = new JPanel();
		this.upanel.setLayout(new BoxLayout(this.upanel, BoxLayout.Y_AXIS));
		mainPanel.add(this.upanel);
		
		int x = 200;
		int y = 20;
		
		// Fixing the name label at 200×20 lines up the columns of the first list. The rows rebuilt
		// in refreshPlayers do not get this fixed width.
		Dimension standardsize = new Dimension(x, y);
		
		String posisjoner;
		while (this.spillerne.hasMoreElements())
			{
			Player player = this.spillerne.nextElement();
			
			// A suspension value of at least gameid excludes the player. For example, suspension 2
			// excludes him from games 1 and 2 but not game 3. A negative numeric age also excludes
			// him; checkLegality applies the same two filters.
			if (player.getSuspension() >= this.gameid) { continue; }
			if (player.getNumericAge() < 0) { continue; }
			/* If we came from loadOld and there is a generated list of
			 * players, then skip the player, because he is already on the
			 * plan.
			 */
			if (this.loadingOld)
				{
				// Players already added to the entries by loadOld would otherwise get a second
				// row.
				if (isPlayerInPlan(player)) { continue; }
				}
			spillarrad = new JPanel();
			spillarrad.setLayout(new BoxLayout(spillarrad,
				BoxLayout.X_AXIS));
			
			// Each listed player gets an entry, and its buttons for this game form the start of
			// his row, spaced 3 px apart.
			MatchSetupEntry mse = new MatchSetupEntry(player, this.rosed);
			this.matchsetupentries.add(mse);
			ArrayList<JButton> knapper = mse.getButtons(this.gameid);
			for (int i = 0; i < knapper.size(); i++)
				{
				spillarrad.add(knapper.get(i));
				spillarrad.add(Box.createRigidArea(new Dimension(3, 3)));
				}
			tittel = new JLabel(player.getName());
			tittel.setSize(standardsize);
			tittel.setMinimumSize(standardsize);
			tittel.setMaximumSize(standardsize);
			spillarrad.add(tittel);
			spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
			posisjoner = player.getPositions();
			// Codes 3, 4 and 5 stand for D, M and F. The suffix marks a position the player is
			// newly qualified for in this game, e.g. "M+D".
			if(player.isNewlyQualified(3, this.gameid))
				{
				posisjoner = posisjoner.concat("+D");
				}
			if(player.isNewlyQualified(4, this.gameid))
				{
				posisjoner = posisjoner.concat("+M");
				}
			if(player.isNewlyQualified(5, this.gameid))
				{
				posisjoner = posisjoner.concat("+F");
				}
			info = new JLabel(posisjoner);
			spillarrad.add(info);
			spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
			if (this.rosed.showAge())
				{
				info = new JLabel(player.getAge());
				spillarrad.add(info);
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				}
			// Displayed skill is the base skill, plus 1 when coached, replaced by 2 when
			// gotHisFourMatchesNow holds. For example, base 0 and coached shows 1, or 2 in the
			// four-matches game.
			int ferdighet = player.getSkill();
			if (player.isBeingCoached())
				{
				ferdighet = ferdighet + 1;
				}
			if (player.gotHisFourMatchesNow(this.gameid))
				{
				ferdighet = 2;
				}
			info = new JLabel(Integer.toString(ferdighet));
			spillarrad.add(info);
			
			// Optional columns follow the application's display settings.
			if (this.rosed.showExtraMatches())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				info = new JLabel(player.getExtraMatches());
				spillarrad.add(info);
				}
			
			if (this.rosed.showDP())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				tekst = "- " + player.getDP() + " DP";
				info = new JLabel(tekst);
				spillarrad.add(info);
				}
			
			if (this.rosed.showGoals())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				tekst = "- " + player.getGoals() + " goals";
				info = new JLabel(tekst);
				spillarrad.add(info);
				}
				
			if (this.rosed.showCoached())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				if (player.isBeingCoached())
					{
					info = new JLabel("(*)");
					spillarrad.add(info);
					}
				}
			upanel.add(spillarrad);
			}
		
		// Both buttons send their commands to actionPerformed(String) through this window's
		// listener.
		this.refresher = new JButton("Sort players and calculate totals");
		this.refresher.setActionCommand("Refresh");
		this.refresher.addActionListener(this);
		mainPanel.add(this.refresher);
		
		this.submitter = new JButton("Validate and save orders");
		this.submitter.setActionCommand("Submit");
		this.submitter.addActionListener(this);
		mainPanel.add(this.submitter);
		
		// Placeholder text until refreshPlayers computes real sums.
		this.initialskills = new
			JLabel("Initial: G:0 S:0 D:0 M:0 F:0");
		mainPanel.add(this.initialskills);
		
		JPanel roughPanel = new JPanel();
		roughPanel.setLayout(new BoxLayout(roughPanel, BoxLayout.X_AXIS));
		
		roughPanel.add(new JLabel("Rough: G:"));
		
		this.roughg = new ROTextField("0");
		this.roughg.setMaximumSize(new Dimension(20, 20));
		roughPanel.add(this.roughg);
		roughPanel.add(new JLabel(" S:"));
		
		this.roughs = new ROTextField("0");
		this.roughs.setMaximumSize(new Dimension(20, 20));
		roughPanel.add(this.roughs);
		roughPanel.add(new JLabel(" D:"));
		
		this.roughd = new ROTextField("0");
		this.roughd.setMaximumSize(new Dimension(20, 20));
		roughPanel.add(this.roughd);
		roughPanel.add(new JLabel(" M:"));
		
		this.roughm = new ROTextField("0");
		this.roughm.setMaximumSize(new Dimension(20, 20));
		roughPanel.add(this.roughm);
		roughPanel.add(new JLabel(" F:"));
		
		this.roughf = new ROTextField("0");
		this.roughf.setMaximumSize(new Dimension(20, 20));
		roughPanel.add(this.roughf);
		
		JPanel homePanel = new JPanel();
		homePanel.setLayout(new BoxLayout(homePanel, BoxLayout.X_AXIS));
		// After a download the label shows the allowance in a home game, e.g. "Home (7): D:", and
		// "Home (0): D:" away.
		if (this.rosed.wasDownloadSuccessful())
			{
			String stringen = "Home (";
			if (home)
				{
				stringen = stringen.concat(Integer.toString(this.validatedHomeAdvantage));
				}
			else
				{
				stringen = stringen.concat("0");
				}
			stringen = stringen.concat("): D:");
			homePanel.add(new JLabel(stringen));
			}
		else
			{
			homePanel.add(new JLabel("Home: D:"));
			}
		
		this.homed = new ROTextField("0");
		this.homed.setMaximumSize(new Dimension(20, 20));
		homePanel.add(this.homed);
		homePanel.add(new JLabel(" M:"));
		
		this.homem = new ROTextField("0");
		this.homem.setMaximumSize(new Dimension(20, 20));
		homePanel.add(this.homem);
		homePanel.add(new JLabel(" F:"));
		
		this.homef = new ROTextField("0");
		this.homef.setMaximumSize(new Dimension(20, 20));
		homePanel.add(this.homef);
		
		// Restores saved points: rough indices 1–5 map to G, S, D, M, F and home indices 3–5 to D,
		// M, F.
		if (this.loadingOld)
			{
			this.roughg.setText(Integer.toString(this.mp.getRough(1)));
			this.roughs.setText(Integer.toString(this.mp.getRough(2)));
			this.roughd.setText(Integer.toString(this.mp.getRough(3)));
			this.roughm.setText(Integer.toString(this.mp.getRough(4)));
			this.roughf.setText(Integer.toString(this.mp.getRough(5)));
			this.homed.setText(Integer.toString(this.mp.getHome(3)));
			this.homem.setText(Integer.toString(this.mp.getHome(4)));
			this.homef.setText(Integer.toString(this.mp.getHome(5)));
			}
		
		mainPanel.add(roughPanel);
		mainPanel.add(homePanel);
		
		this.totalskills = new
			JLabel("Total: G:0 S:0 D:0 M:0 F:0");
		mainPanel.add(this.totalskills);
		
		// refreshPlayers reads the rough, home and total widgets created above, so it must run
		// after them. It places the preselected loaded entries into their sector panels.
		if (this.loadingOld)
			{
			this.refreshPlayers();
			}
		
		// Enables or disables the home fields to match the venue.
		isHomeGame(home);
		
		setContentPane(mainPanel);
		
		setSize(700, 659);
		setLocation(1, 50);
		
		setVisible(true);
		}
	
	/**
	 * Checks the legality of this matchplan, according to the
	 * rules in Rosedale.
	 *
	 * @return A <code>java.util.ArrayList</code> describing why the plan looks
	 *         illegal, in easy-to-read text strings.
	 */
	public ArrayList<String> checkLegality()
		{
		// Messages for every broken rule. An empty list means the lineup is legal; otherwise the
		// last element is the error count summary.
		ArrayList<String> feilene = new ArrayList<String>();
		
		MatchSetupEntry mse;
		Player pl;
		
		// Counted separately so the summary line added at the end is not itself counted.
		int feil = 0;
		
		int gk, frk, d, m, f;
		
		gk = 0; frk = 0; d = 0; m = 0; f = 0;
		
		Enumeration<MatchSetupEntry> matchsetupe = this.matchsetupentries.elements();
		
		while (matchsetupe.hasMoreElements())
			{
			mse = matchsetupe.nextElement();
			
			// Tallies how many entries hold each position code.
			if (mse.getSelection() == 1) { gk++; }
			if (mse.getSelection() == 2) { frk++; }
			if (mse.getSelection() == 3) { d++; }
			if (mse.getSelection() == 4) { m++; }
			if (mse.getSelection() == 5) { f++; }
			pl = mse.getPlayer();
			int sel = mse.getSelection();
			// A skill-0 player outside his listed positions is accepted only after four matches,
			// counted as getPlayedIn plus his active talent matches from earlier games. For
			// example, 2 played plus 1 earlier active match gives 3, which is below 4 and
			// reported.
			if ((pl.getSkill() == 0) && (! pl.playsPosition(sel)) && (sel != 0))
				{
				int hm = pl.getPlayedIn();
				TalentMatch tma;
				
				Enumeration<TalentMatch> tmae =
					this.rosed.getTalentMatches().elements();
					
				while (tmae.hasMoreElements())
					{
					tma = tmae.nextElement();
					if ((pl == tma.getPlayer()) && (tma.isActive()) &&
					(tma.getMatchID() < this.gameid))
						{
						hm++;
						}
					}
				if (hm < 4)
					{
					feil++;
					feilene.add(pl.getName() + " plays in an invalid position.");
					}
				}
			
			}
		
		Integer tempint;

		int totalrough = 0;
		tempint = new Integer(0);
		// Each field that fails to parse counts as 0. The keeper and sweeper values are also kept
		// for the checks near the end.
		try
			{
			tempint = new Integer(this.roughg.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalrough = totalrough + tempint.intValue();
		int roughgoal = tempint.intValue();
		
		// Autoboxing makes this the same reset to 0 as new Integer(0).
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughs.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalrough = totalrough + tempint.intValue();
		int roughsweeper = tempint.intValue();
		
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughd.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalrough = totalrough + tempint.intValue();
		
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughm.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalrough = totalrough + tempint.intValue();
		
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughf.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalrough = totalrough + tempint.intValue();
		
		int totalhome = 0;
		tempint = new Integer(0);
		try
			{
			tempint = new Integer(this.homed.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalhome = totalhome + tempint.intValue();
		
		tempint = new Integer(0);
		try
			{
			tempint = new Integer(this.homem.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalhome = totalhome + tempint.intValue();
		
		tempint = new Integer(0);
		try
			{
			tempint = new Integer(this.homef.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		totalhome = totalhome + tempint.intValue();
		
		// With downloaded data, a home game must distribute exactly the validated advantage.
		// Without it, a home game needs a total of 6 to 9 and an away game must have 0; for
		// example, a home total of 5 is reported as too little.
		if (this.rosed.wasDownloadSuccessful())
			{
			if ((totalhome != this.validatedHomeAdvantage) &&
				(this.mp.isHome()))
				{
				feil++;
				feilene.add("This is a home game, and your total home advantage is ".concat(Integer.toString(this.validatedHomeAdvantage))
					.concat(". Currently you have ").concat(Integer.toString(totalhome)).concat(" points distributed."));
				}
			}
		else
			{
			if ((totalhome == 0) && (this.mp.isHome()))
				{
				feil++;
				feilene.add("Home venue is selected, but home " +
					"advantage is not distributed.");
				}
			
			if ((totalhome > 0) && (! this.mp.isHome()))
				{
				feil++;
				feilene.add("Away venue is selected, but home " +
					"advantage is distributed.");
				}
			
			if ((totalhome > 9) && (this.mp.isHome()))
				{
				feil++;
				feilene.add("Too much home advantage spent. It can " +
					"never be higher than 9. For what it is this week, " +
					"consult " +
					"the Rosedale Sun.");
				}
			
			if ((totalhome < 6) && (this.mp.isHome()))
				{
				feil++;
				feilene.add("Too little home advantage spent. It can " +
					"never be less than 6. For what it is this week, " +
					"consult " +
					"the Rosedale Sun.");
				}
			}
		
		// numspillere includes the keeper; outfieldspillere does not.
		int numspillere = gk + frk + d + m + f;
		int outfieldspillere = frk + d + m + f;
		// A new enumeration is needed because initialise exhausted the first one. It counts
		// available non-keepers, meaning players whose positions lack "G", and clears
		// ingenkeeperigjen if any available player lists G.
		spillerne = this.klubben.getPlayers();
		boolean nokspillere = false;
		int spillereigjen = 0;
		boolean ingenkeeperigjen = true;
		
		while (this.spillerne.hasMoreElements())
			{
			pl = this.spillerne.nextElement();
			
			if (pl.getSuspension() >= this.gameid) { continue; }
			if (pl.getNumericAge() < 0) { continue; }
			
			if (! pl.getPositions().contains("G"))
				{
				spillereigjen++;
				}
			if (pl.getPositions().contains("G"))
				{
				ingenkeeperigjen = false;
				}
			}
		
		// Enough players means at least one keeper plus ten or more non-keepers. For example, 1
		// keeper and 9 others leaves this false, so a lineup of 10 is not reported as short.
		if ((! ingenkeeperigjen) && (spillereigjen > 9))
			{
			nokspillere = true;
			}
		
		if ((gk == 0) && (! ingenkeeperigjen))
			{
			feil++;
			feilene.add("No goalkeeper selected.");
			}
		if (outfieldspillere > 10)
			{
			feil++;
			feilene.add("More than ten field players selected. You can only " +
				"have ten field players.");
			}
		// When a full team is impossible, fewer than 10 outfielders is still an error while unused
		// non-keepers remain. For example, 8 available with 7 picked is reported.
		if ((outfieldspillere < 10) && (spillereigjen > outfieldspillere)
			&& (! nokspillere))
			{
			feil++;
			feilene.add("You have room for more players in your lineup.");
			}
		if (numspillere > 11)
			{
			feil++;
			feilene.add("More than 11 players selected. You can only field " +
				"11 players.");
			}
		if ((numspillere < 11) && (nokspillere))
			{
			feil++;
			feilene.add("Less than 11 players selected. You have to field " +
				"11 players if you can.");
			}
		if (gk > 1)
			{
			feil++;
			feilene.add("More than one goalkeeper selected. You can only " +
				"have one goalkeeper.");
			}
		if (frk > 1)
			{
			feil++;
			feilene.add("More than one sweeper selected. You can only " +
				"have one sweeper.");
			}
		// The one-per-sector minimum applies only when more than two non-keepers are available;
		// the D, M and F checks below use the same threshold.
		if ((d == 0) && (spillereigjen > 2))
			{
			feil++;
			feilene.add("No defenders selected. You must have at least one " +
				"defender.");
			}
		if (d > 6)
			{
			feil++;
			feilene.add("More than six defenders selected. You can have " +
				"at most six defenders.");
			}
		if ((m == 0) && (spillereigjen > 2))
			{
			feil++;
			feilene.add("No midfielders selected. You must have at least " +
				"one midfielder.");
			}
		if (m > 6)
			{
			feil++;
			feilene.add("More than six midfielders selected. You can have " +
				"at most six midfielders.");
			}
		if ((f == 0) && (spillereigjen > 2))
			{
			feil++;
			feilene.add("No forwards selected. You must have at least one " +
				"forward.");
			}
		if (f > 6)
			{
			feil++;
			feilene.add("More than six forwards selected. You can have " +
				"at most six forwards.");
			}
		// Rough points across all five fields are capped at 10 in total.
		if (totalrough > 10)
			{
			feil++;
			feilene.add("You have added more than 10 rough play points. " +
				"At most 10 rough play points can be used in a match.");
			}
		
		// Rough points on the keeper or sweeper require that position to be filled.
		if ((gk == 0) && (roughgoal > 0))
			{
			feil++;
			feilene.add("You have added rough play to your keeper, but " +
				"you don't have a keeper selected.");
			}
		if ((frk == 0) && (roughsweeper > 0))
			{
			feil++;
			feilene.add("You have added rough play to your sweeper, but " +
				"you don't have a sweeper selected.");
			}
		
		// The summary line is added only when at least one error was found.
		if (feil == 1)
			{
			feilene.add("One error found.");
			}
		if (feil > 1)
			{
			feilene.add(feil + " errors found.");
			}
		
		return(feilene);
		}
	
	/**
	 * Retrieves the submission that this class will deliever.
	 *
	 * @return The submission that this class is currently working on.
	 */
	public Submission getSubmission()
		{
		return(this.inns);
		}
	
	/**
	 * Sets if we are currently playing a home or away game.
	 *
	 * @param hjemme <code>true</code> if we're playing at home,
	 *               <code>false</code> if we're playing away.
	 */
	public void isHomeGame(boolean hjemme)
		{
		// Disabled fields keep their text; the Submit branch clears them for away games.
		this.homed.setEnabled(hjemme);
		this.homem.setEnabled(hjemme);
		this.homef.setEnabled(hjemme);
		}
	
	/**
	 * Check if a player is currently in the list of players already set up
	 * to play this game.
	 *
	 * @param player The player we are looking for.
	 * @return <code>true</code> if the player is in this matchplan,
	 *         <code>false</code> if he is not.
	 */
	public boolean isPlayerInPlan(Player player)
		{
		MatchplanEntry mpe;
		
		Enumeration<MatchplanEntry> mpe2 = this.mp.getPlayers();
		
		while (mpe2.hasMoreElements())
			{
			mpe = mpe2.nextElement();
			// Compared by identity, so only the same Player object counts as a match.
			if (mpe.getPlayer() == player) { return(true); }
			}
		
		return(false);
		}
	
	/**
	 * Checks if Trion will drive back this lineup.
	 *
	 * @return <code>true</code> if this lineup will be hit
	 *         (i.e. if our sector is more than 3 times stronger
	 *         than the weakest).
	 */
	public boolean isTrionPresent()
		{
		// The refresh brings the stored raw strengths up to date with the current selections and
		// fields, and redraws the labels as a side effect.
		this.refreshPlayers();
		
		boolean cut = false;

		int minust = 0;
		
		/* Both the initial and the total strengths are checked against
		 * the 3:1 rule, and the losses are summed up.
		 */
		
		int mindscore = this.initd;
		
		if (this.initm < mindscore)
			{
			mindscore = this.initm;
			}
		
		if (this.initf < mindscore)
			{
			mindscore = this.initf;
			}
		
		if (this.initd > (mindscore * 3))
			{
			cut = true;
			minust = minust + (this.initd - (mindscore * 3));
			}
		
		if (this.initm > (mindscore * 3))
			{
			cut = true;
			minust = minust + (this.initm - (mindscore * 3));
			}
		
		if (this.initf > (mindscore * 3))
			{
			cut = true;
			minust = minust + (this.initf - (mindscore * 3));
			}
		
		mindscore = this.dscore;
		
		if (this.mscore < mindscore)
			{
			mindscore = this.mscore;
			}
		
		if (this.fscore < mindscore)
			{
			mindscore = this.fscore;
			}
		
		if (this.dscore > (mindscore * 3))
			{
			cut = true;
			minust = minust + (this.dscore - (mindscore * 3));
			}
		
		if (this.mscore > (mindscore * 3))
			{
			cut = true;
			minust = minust + (this.mscore - (mindscore * 3));
			}
		
		if (this.fscore > (mindscore * 3))
			{
			cut = true;
			minust = minust + (this.fscore - (mindscore * 3));
			}
		
		// When nothing is cut the message is left as it was.
		if (cut)
			{
			this.trionSays = "You will lose " + Integer.toString(minust) +
				" strength due to the 3:1 rule with your current lineup.";
			}

		return(cut);
		}
	
	/**
	 * Loads details of an older matchplan into the window structure,
	 * for editing as we please.
	 *
	 * @param mp The matchplan that we perform this action on.
	 */
	public void loadOld(Matchplan mp)
		{
		MatchplanEntry mpe;
		
		// Adopts the saved plan and adds entries with their saved selections before initialise
		// runs. initialise skips those players and places these entries through refreshPlayers.
		// loadOld calls initialise itself, so callers use one or the other.
		this.mp = mp;
		this.loadingOld = true;
		
		Enumeration<MatchplanEntry> mpe2 = this.mp.getPlayers();
		
		while (mpe2.hasMoreElements())
			{
			mpe = mpe2.nextElement();
			Player pl = mpe.getPlayer();
			MatchSetupEntry mse = new MatchSetupEntry(pl, this.rosed);
			mse.setSelection(mpe.getSelection());
			this.matchsetupentries.add(mse);
			}
		
		this.initialise();
		
		}
	
	/**
	 * Update the player list. This has to be done whenever a player's
	 * selection status is changed, as the user will expect not only
	 * the player to appear in the correct field, but also expect the
	 * sums of the team to be correct.
	 */
	public void refreshPlayers()
		{
		MatchSetupEntry mse;
		Player pl;
		
		// Every row is rebuilt from the entries, so the panels always reflect the current
		// selections.
		this.upanel.removeAll();
		this.gpanel.removeAll();
		this.spanel.removeAll();
		this.dpanel.removeAll();
		this.mpanel.removeAll();
		this.fpanel.removeAll();
		
		Enumeration<MatchSetupEntry> matchsetupe = this.matchsetupentries.elements();
		
		// skill sums the keeper, sskill the sweeper; the other three sum the D, M and F sectors.
		int dskill, mskill, fskill, skill, sskill;
		dskill = 0; mskill = 0; fskill = 0; skill = 0; sskill = 0;
		
		JPanel spillarrad;
		
		String posisjoner;
		
		while (matchsetupe.hasMoreElements())
			{
			mse = matchsetupe.nextElement();
			pl = mse.getPlayer();
			spillarrad = new JPanel();
			spillarrad.setLayout(new BoxLayout(spillarrad,
				BoxLayout.X_AXIS));
			ArrayList<JButton> knapper = mse.getButtons(this.gameid);
			for (int i = 0; i < knapper.size(); i++)
				{
				spillarrad.add(knapper.get(i));
				spillarrad.add(Box.createRigidArea(new Dimension(3, 3)));
				}
			spillarrad.add(new JLabel(pl.getName()));
			spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
			posisjoner = pl.getPositions();
			if(pl.isNewlyQualified(3, this.gameid))
				{
				posisjoner = posisjoner.concat("+D");
				}
			if(pl.isNewlyQualified(4, this.gameid))
				{
				posisjoner = posisjoner.concat("+M");
				}
			if(pl.isNewlyQualified(5, this.gameid))
				{
				posisjoner = posisjoner.concat("+F");
				}
			spillarrad.add(new JLabel(posisjoner));
			spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
			if (this.rosed.showAge())
				{
				spillarrad.add(new JLabel(pl.getAge()));
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				}
			int ferdighet = pl.getSkill();
			if (pl.isBeingCoached())
				{
				ferdighet = ferdighet + 1;
				}
			if (pl.gotHisFourMatchesNow(this.gameid))
				{
				ferdighet = 2;
				}
			spillarrad.add(new JLabel(Integer.toString(ferdighet)));
			
			if (this.rosed.showExtraMatches())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				spillarrad.add(new JLabel(pl.getExtraMatches()));
				}
			
			if (this.rosed.showDP())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				spillarrad.add(new JLabel(pl.getDP() + " DP"));
				}
			if (this.rosed.showGoals())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				spillarrad.add(new JLabel(pl.getGoals() + " goals"));
				}
				
			if (this.rosed.showCoached())
				{
				spillarrad.add(Box.createRigidArea(new Dimension(5, 5)));
				if (pl.isBeingCoached())
					{
					spillarrad.add(new JLabel("(*)"));
					}
				}
			// A row goes to the panel matching its code. A code outside 0–5 puts the row in no
			// panel.
			if (mse.getSelection() == 0)
				{
				this.upanel.add(spillarrad);
				}
			
			if (mse.getSelection() == 1)
				{
				this.gpanel.add(spillarrad);
				// Keeper and sweeper sums take the base skill, plus 1 when coached and plus 2 in
				// the four-matches game, with no out-of-position penalty.
				skill = skill + pl.getSkill();
				if (pl.isBeingCoached())
					{
					skill = skill + 1;
					}
				if (pl.gotHisFourMatchesNow(this.gameid))
					{
					skill = skill + 2;
					}
				}
			if (mse.getSelection() == 2)
				{
				this.spanel.add(spillarrad);
				sskill = sskill + pl.getSkill();
				if (pl.isBeingCoached())
					{
					sskill = sskill + 1;
					}
				if (pl.gotHisFourMatchesNow(this.gameid))
					{
					sskill = sskill + 2;
					}
				}
			if (mse.getSelection() == 3)
				{
				this.dpanel.add(spillarrad);
				// A sector adds the base skill, minus 1 without the sector letter in his
				// positions, plus 1 when coached, plus 1 when newly qualified there, and plus 2
				// for four matches. For example, base 3 without "D", newly qualified and coached
				// gives 3−1+1+1=4.
				dskill = dskill + pl.getSkill();
				if (! pl.getPositions().contains("D"))
					{
					dskill = dskill - 1;
					}
				if (pl.isBeingCoached())
					{
					dskill = dskill + 1;
					}
				if (pl.isNewlyQualified(3, this.gameid))
					{
					dskill = dskill + 1;
					}
				if (pl.gotHisFourMatchesNow(this.gameid))
					{
					dskill = dskill + 2;
					}
				}
			if (mse.getSelection() == 4)
				{
				this.mpanel.add(spillarrad);
				mskill = mskill + pl.getSkill();
				if (! pl.getPositions().contains("M"))
					{
					mskill = mskill - 1;
					}
				if (pl.isBeingCoached())
					{
					mskill = mskill + 1;
					}
				if (pl.isNewlyQualified(4, this.gameid))
					{
					mskill = mskill + 1;
					}
				if (pl.gotHisFourMatchesNow(this.gameid))
					{
					mskill = mskill + 2;
					}
				}
			if (mse.getSelection() == 5)
				{
				this.fpanel.add(spillarrad);
				fskill = fskill + pl.getSkill();
				if (! pl.getPositions().contains("F"))
					{
					fskill = fskill - 1;
					}
				if (pl.isBeingCoached())
					{
					fskill = fskill + 1;
					}
				if (pl.isNewlyQualified(5, this.gameid))
					{
					fskill = fskill + 1;
					}
				if (pl.gotHisFourMatchesNow(this.gameid))
					{
					fskill = fskill + 2;
					}
				}
			}
		
		// Caps the raw initial sectors into idaftertrion, imaftertrion and ifaftertrion, which the
		// text below reads.
		this.setTrionLoose(dskill, mskill, fskill, false);
		
		String tekst = "Initial: G:" + Integer.toString(skill) + " S:"
				+ Integer.toString(sskill);
		
		// When the cap changed a value, the label shows the capped value followed by the raw one,
		// e.g. "D:9 (12)".
		if (dskill == this.idaftertrion)
			{
			tekst = tekst.concat(" D:" + Integer.toString(dskill));
			}
		if (dskill != this.idaftertrion)
			{
			tekst = tekst.concat(" D:" + Integer.toString(this.idaftertrion)
					+ " (" + Integer.toString(dskill) + ")");
			}
		if (mskill == this.imaftertrion)
			{
			tekst = tekst.concat(" M:" + Integer.toString(mskill));
			}
		if (mskill != this.imaftertrion)
			{
			tekst = tekst.concat(" M:" + Integer.toString(this.imaftertrion)
					+ " (" + Integer.toString(mskill) + ")");
			}
		if (fskill == this.ifaftertrion)
			{
			tekst = tekst.concat(" F:" + Integer.toString(fskill));
			}
		if (fskill != this.ifaftertrion)
			{
			tekst = tekst.concat(" F:" + Integer.toString(this.ifaftertrion)
					+ " (" + Integer.toString(fskill) + ")");
			}
		
		this.initialskills.setText(tekst);
		this.initd = dskill;
		this.initm = mskill;
		this.initf = fskill;
		// The total line starts from the capped initial values, then adds home and rough points.
		// For example, capped D 9, home D 3 and rough D 2 give 14 before the second cap.
		int initd2 = this.idaftertrion;
		int initm2 = this.imaftertrion;
		int initf2 = this.ifaftertrion;
		Integer tempint;
		tempint = new Integer(0);
		try
			{
			tempint = new Integer(this.homed.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		initd2 = initd2 + tempint.intValue();
		tempint = new Integer(0);
		try
			{
			tempint = new Integer(this.homem.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		initm2 = initm2 + tempint.intValue();
		tempint = new Integer(0);
		try
			{
			tempint = new Integer(this.homef.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		initf2 = initf2 + tempint.intValue();
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughd.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		int rd = tempint.intValue();
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughm.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		int rm = tempint.intValue();
		tempint = 0;
		try
			{
			tempint = new Integer(this.roughf.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		int rf = tempint.intValue();

		int rg = 0;
		try
			{
			rg = new Integer(this.roughg.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		int rs = 0;
		try
			{
			rs = new Integer(this.roughs.getText());
			}
		catch (NumberFormatException nfe)
			{
			}
		
		// The keeper and sweeper gain half their rough points, rounded down, so rough 3 adds 1.
		// Above 10 the total drops to 10, unless the base already exceeds 10, in which case the
		// base is kept. For example, 9+2 gives 10 and 12+1 gives 12.
		int gt = skill + rg / 2;
		
		int ft = sskill + rs / 2;
		
		dskill = initd2 + rd;
		mskill = initm2 + rm;
		fskill = initf2 + rf;
		
		if (gt > 10)
			{
			if (skill < 11)
				{
				gt = 10;
				}
			if (skill > 10)
				{
				gt = skill;
				}
			}
		
		if (ft > 10)
			{
			if (sskill < 11)
				{
				ft = 10;
				}
			if (sskill > 10)
				{
				ft = sskill;
				}
			}
		
		// Second cap, this time applied to the total sectors.
		setTrionLoose(dskill, mskill, fskill, true);
		
		tekst = "Total: G:" + Integer.toString(gt) + " S:"
				+ Integer.toString(ft);
		
		if (dskill == this.tdaftertrion)
			{
			tekst = tekst.concat(" D:" + Integer.toString(dskill));
			}
			if (dskill != this.tdaftertrion)
				{
				tekst = tekst.concat(" D:" + Integer.toString(this.tdaftertrion)
						+ " (" + Integer.toString(dskill) + ")");
				}
			if (mskill == this.tmaftertrion)
				{
				tekst = tekst.concat(" M:" + Integer.toString(mskill));
				}
			if (mskill != this.tmaftertrion)
				{
				tekst = tekst.concat(" M:" + Integer.toString(this.tmaftertrion)
						+ " (" + Integer.toString(mskill) + ")");
				}
			if (fskill == this.tfaftertrion)
				{
				tekst = tekst.concat(" F:" + Integer.toString(fskill));
				}
			if (fskill != this.tfaftertrion)
				{
				tekst = tekst.concat(" F:" + Integer.toString(this.tfaftertrion)
						+ " (" + Integer.toString(fskill) + ")");
				}
			
			this.totalskills.setText(tekst);
			
			// Uncapped totals are kept for isTrionPresent.
			this.dscore = dskill;
			this.mscore = mskill;
			this.fscore = fskill;
		}
	
	/**
	 * Sets the submission that the finished matchplan is added to.
	 *
	 * @param inns The Submission that is supposed to be sent to Rosedale.
	 * @see Submission
	 */
	public void setSubmission(Submission inns)
		{
		this.inns = inns;
		}
	
	/**
	 * Applies the 3:1 rule to the given sector strengths, capping each
	 * sector at three times the weakest one, and stores the result.
	 *
	 * @param defenceStrength The strength of the defence.
	 * @param midfieldStrength The strength of the midfield.
	 * @param forwardStrength The strength of the forwards.
	 * @param total If <code>true</code>, the capped values are stored as
	 *              the total strengths. If <code>false</code>, they are
	 *              stored as the initial strengths.
	 */
	public void setTrionLoose(int defenceStrength, int midfieldStrength, int forwardStrength, boolean total)
		{
		// The weakest of the three sectors sets the cap at three times its value. For example, 12,
		// 3, 5 become 9, 3, 5. A weakest value of 0 or below lowers every larger sector to that
		// cap.
		int mindscore = defenceStrength;
		
		if (midfieldStrength < mindscore)
			{
			mindscore = midfieldStrength;
			}
		
		if (forwardStrength < mindscore)
			{
			mindscore = forwardStrength;
			}
		
		if (defenceStrength > (mindscore * 3))
			{
			defenceStrength = mindscore * 3;
			}
		
		if (midfieldStrength > (mindscore * 3))
			{
			midfieldStrength = mindscore * 3;
			}
		
		if (forwardStrength > (mindscore * 3))
			{
			forwardStrength = mindscore * 3;
			}
		
		// total picks which set of fields gets the capped values. refreshPlayers calls this with
		// false for the initial line and true for the total line, and reads the matching fields
		// right after.
		if (total)
			{
			this.tdaftertrion = defenceStrength;
			this.tmaftertrion = midfieldStrength;
			this.tfaftertrion = forwardStrength;
			}
		
		if (! total)
			{
			this.idaftertrion = defenceStrength;
			this.imaftertrion = midfieldStrength;
			this.ifaftertrion = forwardStrength;
			}
		}
	
	/**
	 * Handles an event by its action command.
	 *
	 * @param avt The event to perform action on.
	 */
	@Override
	public void actionPerformed(ActionEvent avt)
		{
		try
			{
			// An IOException from the command handler is only printed.
			this.actionPerformed(avt.getActionCommand());
			}
		catch (IOException iex)
			{
			iex.printStackTrace();
			}
		}
	
	/**
	 * Handles an action command.
	 *
	 * @param avt The event to perform action on, as a text string.
	 * @see #actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(String avt) throws IOException
		{
		Player pl;
		
		// Commands are tested by separate ifs in sequence, so a branch that rewrites avt also
		// reaches the branches that follow it.
		if (avt.equals("Refresh"))
			{
			this.refreshPlayers();
			this.validate();
			}
		
		if (avt.equals("Submit"))
			{
			// Away plans get the home fields zeroed before checking, so leftover points cannot
			// trigger the away rule or be saved.
			if (! this.mp.isHome())
				{
				this.homed.setText("0");
				this.homem.setText("0");
				this.homef.setText("0");
				}
			ArrayList<String> feilene = this.checkLegality();
			
			// Each isTrionPresent call refreshes again. Without a cut, the confirmation button
			// sends "Avslutt" and saves at once; with a cut, a three-choice popup shows trionSays.
			if (feilene.isEmpty())
				{
				if (! this.isTrionPresent())
					{
					ROPopup pop = new ROPopup("No errors found!");
					Popup popup = this.rosed.popups.getPopup(this, pop, 200, 200);
					pop.setPartner(popup);

					pop.getButton().setActionCommand("Avslutt");
					pop.getButton().addActionListener(this);
					popup.show();
					}
				
				if (this.isTrionPresent())
					{
					this.rosed.makePopup(this, this.trionSays, "Go back to match orders",
					"That's fine!", "3:1? Tell me more.").show();
					}
				}
			
			if (! feilene.isEmpty())
				{
				// All messages are joined, one per line, into one error text.
				String feiltekst = "";
				
				for (int i = 0; i < feilene.size(); i++)
					{
					feiltekst = feiltekst.concat(feilene.get(i)).concat("\n");
					}
				
				this.feilfelt = new JTextField(feiltekst);
				this.feilfelt.setBackground(new Color(0xfd0250));
				JButton okbutton = new JButton("Continue");
				okbutton.setActionCommand("Feil");
				okbutton.addActionListener(this);
				// The error text and the Continue button are shown as two separate popups.
				// Continue sends "Feil", which hides both.
				this.popy = this.rosed.popups.getPopup(this, this.feilfelt, 100, 100);
				this.popy.show();
				this.popyto = this.rosed.popups.getPopup(this, okbutton, 100, 120);
				this.popyto.show();
				}
			}
		
		if (avt.equals("Feil"))
			{
			this.popy.hide();
			this.popyto.hide();
			}
		
		// Only revalidates the layout, leaving the window open for editing.
		if (avt.equals("OneChoice"))
			{
			this.validate();
			}
		if (avt.equals("TwoChoice"))
			{
			// Rewriting the command here makes the "Avslutt" branch below save the lineup despite
			// the cut.
			avt = "Avslutt";
			}
		if (avt.equals("ThreeChoice"))
			{
			// Explanation of the 3:1 rule, kept in popy like the error popup.
			this.popy = this.rosed.makePopup(this,
				"<html>The 3:1 rule means that the program compares defense, midfield<br> " +
				"and forwards, and no sector can be more than 3 times the weakest<br> " +
				"sector. If a sector violates the 3:1 rule, its strength is<br> " +
				"reduced to 3 times the weakest sector. The lineup is checked<br> " +
				"towards the 3:1 rule both in the 'initial' and the 'total' lines.</html>");
			this.popy.show();
			}
		if (avt.equals("Okay"))
			{
			}
		
		if (avt.equals("Venue"))
			{
			// Flips the plan's home flag and relabels the button to match. For example, a home
			// plan becomes Away/false. A cup game always ends up neutral and false.
			boolean hjem = true;
			this.venknapp.setText("Home");
			if (this.mp.isHome())
				{
				hjem = false;
				this.venknapp.setText("Away");
				}
			if (this.isCupGame)
				{
				this.venknapp.setText("Cup (neutral ground)");
				hjem = false;
				}
			this.mp.setHome(hjem);
			this.isHomeGame(hjem);
			this.validate();
			}
		
		if (avt.equals("Avslutt"))
			{
			// Builds a new plan instead of reusing mp, so only what is copied below reaches the
			// submission: fixture, venue, opponent, match ID, players and points.
			this.rosed.matchSetupFinished(this.gameid);
			boolean hjemme = false;

			if (this.mp.isHome()) { hjemme = true; }
			
			Matchplan mp = new Matchplan(this.gameid);
			mp.setFixture(this.fixt);
			mp.setHome(hjemme);
			// The typed opponent is sanitised, but a downloaded opponent name replaces it.
			String opp = Rosedale.sanitizeString(this.venfelt.getText());
			if (this.rosed.wasDownloadSuccessful()) { opp = this.rosed.getOpponent(this.gameid); }
			mp.setOpponent(opp);
			mp.setGlobalMatchID(this.rosed.getMatchID(this.gameid));
			
			MatchSetupEntry mse;
			Enumeration<MatchSetupEntry> matchsetupe = this.matchsetupentries.elements();
			
			while (matchsetupe.hasMoreElements())
				{
				mse = matchsetupe.nextElement();
				
				pl = mse.getPlayer();
				
				int position = mse.getSelection();
				
				// Unselected players are left out of the plan.
				if (position == 0) continue;
				
				mp.addPlayer(pl, position);
				
				boolean outOfPosition = false;
				// A defender, midfielder or forward picked outside his listed positions gets a
				// FremdQual for this game. It is registered on the player, with the application
				// and on the plan, which Copy lineups copies it from.
				if (position == 3)
					{
					if (! pl.getPositions().contains("D"))
						{
						outOfPosition = true;
						}
					}
				if (position == 4)
					{
					if (! pl.getPositions().contains("M"))
						{
						outOfPosition = true;
						}
					}
				if (position == 5)
					{
					if (! pl.getPositions().contains("F"))
						{
						outOfPosition = true;
						}
					}
				
				if (outOfPosition)
					{
					FremdQual fq = new FremdQual(pl, this.gameid, position);
					pl.addFremdQual(fq);
					this.rosed.addFremdQual(fq);
					mp.addFremdQual(fq);
					}
				
				// Each skill-0 player selected gets a TalentMatch for this game, marked crucial
				// when he also plays out of position.
				if (pl.getSkill() == 0)
					{
					TalentMatch tm = new TalentMatch(pl, this.gameid);
					pl.addTalentMatch(tm);
					this.rosed.addTalentMatch(tm);
					mp.addTalentMatch(tm);
					if (outOfPosition)
						{
						tm.setCrucial();
						}
					}
				}
			
			// The fields are parsed again here, so the plan saves their current text, with 0 for
			// anything non-numeric.
			Integer tempint;
			tempint = new Integer(0);
			try
				{
				tempint = new Integer(this.roughg.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setRough(tempint, 1);
			tempint = 0;
			try
				{
				tempint = new Integer(this.roughs.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setRough(tempint, 2);
			tempint = 0;
			try
				{
				tempint = new Integer(this.roughd.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setRough(tempint, 3);
			tempint = 0;
			try
				{
				tempint = new Integer(this.roughm.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setRough(tempint, 4);
			tempint = 0;
			try
				{
				tempint = new Integer(this.roughf.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setRough(tempint, 5);
			tempint = new Integer(0);
			try
				{
				tempint = new Integer(this.homed.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setHome(tempint.intValue(), 3);
			tempint = new Integer(0);
			try
				{
				tempint = new Integer(this.homem.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setHome(tempint.intValue(), 4);
			tempint = new Integer(0);
			try
				{
				tempint = new Integer(this.homef.getText());
				}
			catch (NumberFormatException nfe)
				{
				}
			
			mp.setHome(tempint.intValue(), 5);
			
			// Marks the plan valid, adds it to the submission from setSubmission, and closes the
			// window.
			mp.setInvalid(false);
			
			this.inns.addMatchplan(mp);
			this.dispose();
			}
		}
	}
