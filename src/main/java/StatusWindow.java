/*
 * Builds and drives the main window of the submitter: rows of buttons for file and program
 * actions, plus eleven indicator buttons, ten for order phases and one for final submission. Phase
 * states live in phaseStatus, slots 0 to 10, each holding 1, 2 or 3, which picks the icon shown
 * from statusIcon. The constructors set the default states, setDerby and setCup may adjust them,
 * and initialise then builds every widget from the array once; later changes go through
 * changeStatus, which recomputes slot 0 and resets every icon. Every button sends its action
 * command to the String overload of actionPerformed, which passes the work on to the Rosedale
 * object.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.Popup;
import javax.swing.UIManager;

public class StatusWindow extends ROFrame implements ActionListener
{
  private JButton avsluttKnapp, optionsKnapp, hjelpKnapp, myBroadcast, loadKnapp, saveKnapp, copyKnapp, defaultKnapp;
  private JButton discoverIndicator, coachingIndicator, matchenIndicator;
  private JButton matchtoIndicator, cupmatchIndicator, gmauctionIndicator;
  private JButton transferlistIndicator, addtransferIndicator, nonleagueIndicator, privateIndicator, totalIndicator;
  /**
   * State per phase, slots 0 to 10. Slot 0 is the submit indicator and is derived from slots 1 to
   * 10; a value of 1 in any of those slots blocks submission, and 3 is set for phases that need no
   * orders, such as derbies or a full talent count.
   */
  private int[] phaseStatus;
  /**
   * Indexed by the values in phaseStatus: 1 is rod.GIF, 2 is gul.GIF and 3 is gronn.GIF. Slot 0
   * stays null, so a phase value of 0 gives a button with no icon.
   */
  private ImageIcon[] statusIcon;
  
  private static final long serialVersionUID = 3L;

  private Rosedale rosed;
  private Submission inns;
  
  /**
   * The help text and its close button, shown as two separate popups; both are hidden together.
   */
  private Popup popy, popyto;

  /**
   * A derby game opens a notice instead of the match setup window when its indicator is clicked.
   */
  private boolean game1derby = false, game2derby = false, game3derby = false;
  /**
   * Starts true, so clicking the cup indicator opens the cup match setup unless setCup(false) is
   * called first.
   */
  private boolean hasCup = true;
  
  public StatusWindow(Rosedale rosed)
  {
    super("Rosedale Submitter");
    this.rosed = rosed;
    prepareStatus();
  }
  
  /**
   * Same as the one-argument constructor, but the title also carries the version text and club
   * name, e.g. "Rosedale Submitter " + version + ": " + clubName.
   */
  public StatusWindow(Rosedale rosed, String clubName)  {
    super("Rosedale Submitter ".concat(rosed.getVersionText()).concat(": ").concat(clubName));
    this.rosed = rosed;
    prepareStatus();
  }

  /**
   * Sets the default state of every phase and loads the three icons. It must run before
   * initialise, which reads both arrays, and before setDerby and setCup, which write into
   * phaseStatus.
   */
  public void prepareStatus() {
  	phaseStatus = new int[11];
    phaseStatus[0] = 1;
    phaseStatus[1] = 2;
  	phaseStatus[2] = 1;
  	phaseStatus[3] = 1;
  	phaseStatus[4] = 1;
  	phaseStatus[5] = 2;
  	phaseStatus[6] = 2;
  	phaseStatus[7] = 2;
  	phaseStatus[8] = 2;
    phaseStatus[9] = 2;
    phaseStatus[10] = 2;
  	// When the club already holds the maximum number of talents, discovering more is not needed,
  	// so slot 1 starts at 3 instead of 2.
  	if (rosed.getClub().getTalents() == rosed.getMaxTalents()) {
  		phaseStatus[1] = 3;
  	}
  	statusIcon = new ImageIcon[4];
    statusIcon[1] = rosed.getImageIcon("rod.GIF");
    statusIcon[2] = rosed.getImageIcon("gul.GIF");
    statusIcon[3] = rosed.getImageIcon("gronn.GIF");  	
  }
  
  /**
   * Marks league game 1, league game 2 or cup game 3 as a derby and sets its slot (3, 4 or 5) to
   * 3. Any other number does nothing. Icons are not repainted here, so this should be called
   * before initialise or be followed by updateStatusIndicators.
   */
  public void setDerby(int game){
  	if (game == 1) {
  		game1derby = true;
  		phaseStatus[3] = 3;
  	}
    if (game == 2){
    	game2derby = true;
    	phaseStatus[4] = 3;
    }  	
    if (game == 3){
    	game3derby = true;
    	phaseStatus[5] = 3;
    }
  }
  
  /**
   * Stores the submission, builds the whole window from the current phaseStatus values and shows
   * it. The indicator icons are picked from the array only here; after this, only
   * updateStatusIndicators changes them.
   */
  public void initialise(Submission inns)
  {
    this.inns = inns;
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.PAGE_AXIS));
  	// Maximum and minimum size are both set on each action button so the BoxLayout keeps it at a
  	// fixed width instead of stretching it.
  	Dimension buttonDim = new Dimension(140, 22);
  	
  	JPanel topPanel = new JPanel();
  	topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.LINE_AXIS));
  	loadKnapp = new JButton("Load old");
    loadKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    loadKnapp.addActionListener(this);
    loadKnapp.setActionCommand("Load");
    loadKnapp.setMaximumSize(buttonDim);
    loadKnapp.setMinimumSize(buttonDim);
    topPanel.add(loadKnapp);
    
    hjelpKnapp = new JButton("Help/FAQ");
    hjelpKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    hjelpKnapp.addActionListener(this);
    hjelpKnapp.setActionCommand("Hjelp");
    hjelpKnapp.setMaximumSize(buttonDim);
    hjelpKnapp.setMinimumSize(buttonDim);
    topPanel.add(hjelpKnapp);
    
    mainPanel.add(topPanel);
    mainPanel.add(Box.createRigidArea(new Dimension(3,3)));
    
    JPanel middlePanel = new JPanel();
    middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.LINE_AXIS));
    saveKnapp = new JButton("Save current");
    saveKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    saveKnapp.addActionListener(this);
    saveKnapp.setActionCommand("Save");
    saveKnapp.setMaximumSize(buttonDim);
    saveKnapp.setMinimumSize(buttonDim);
    middlePanel.add(saveKnapp);
    
    optionsKnapp = new JButton("Options");
    optionsKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    optionsKnapp.addActionListener(this);
    optionsKnapp.setActionCommand("Options");
    optionsKnapp.setMaximumSize(buttonDim);
    optionsKnapp.setMinimumSize(buttonDim);
    middlePanel.add(optionsKnapp);
    
    mainPanel.add(middlePanel);
    mainPanel.add(Box.createRigidArea(new Dimension(3,3)));
    
    JPanel bottomPanel = new JPanel();
    bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.LINE_AXIS));
    avsluttKnapp = new JButton("Quit program");
    avsluttKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    avsluttKnapp.addActionListener(this);
    avsluttKnapp.setActionCommand("Avslutt");
    avsluttKnapp.setMaximumSize(buttonDim);
    avsluttKnapp.setMinimumSize(buttonDim);
    bottomPanel.add(avsluttKnapp);
    
    myBroadcast = new JButton("Add broadcast");
    myBroadcast.setAlignmentX(Component.CENTER_ALIGNMENT);
    myBroadcast.addActionListener(this);
    myBroadcast.setActionCommand("Melding");
    myBroadcast.setMaximumSize(buttonDim);
    myBroadcast.setMinimumSize(buttonDim);
    bottomPanel.add(myBroadcast);
    
    JPanel panelTwo = new JPanel();
    panelTwo.setLayout(new BoxLayout(panelTwo, BoxLayout.LINE_AXIS));
    copyKnapp = new JButton("Copy lineups");
    copyKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    copyKnapp.addActionListener(this);
    copyKnapp.setActionCommand("Copy");
    copyKnapp.setMaximumSize(buttonDim);
    copyKnapp.setMinimumSize(buttonDim);
    panelTwo.add(copyKnapp);
    
    defaultKnapp = new JButton("Default coaching");
    defaultKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
    defaultKnapp.addActionListener(this);
    defaultKnapp.setActionCommand("Defaults");
    defaultKnapp.setMaximumSize(buttonDim);
    defaultKnapp.setMinimumSize(buttonDim);
    panelTwo.add(defaultKnapp);
    // panelTwo is added to mainPanel before bottomPanel, so the Copy and Defaults row sits above
    // the Quit and Broadcast row even though bottomPanel is built first.
    mainPanel.add(panelTwo);

    mainPanel.add(Box.createRigidArea(new Dimension(3,3)));    
    mainPanel.add(bottomPanel);    
    mainPanel.add(Box.createRigidArea(new Dimension(3,3)));
    
    Dimension spillDim = new Dimension(130, 20);
  	JPanel discoverPanel = new JPanel();
  	discoverPanel.setLayout(new BoxLayout(discoverPanel, BoxLayout.LINE_AXIS));
  	// Each indicator row pairs a phase from slots 1 to 5 on the left with a trading phase from
  	// slots 6 to 10 on the right.
  	discoverIndicator = new JButton(statusIcon[phaseStatus[1]]);
    discoverIndicator.validate();
  	JLabel discoverLabel = new JLabel("Discover talents");
    discoverLabel.setMaximumSize(spillDim);
    discoverLabel.setMinimumSize(spillDim);
  	discoverPanel.add(discoverLabel);
  	discoverPanel.add(Box.createRigidArea(new Dimension(3,3)));
  	discoverPanel.add(discoverIndicator);
  	discoverPanel.add(Box.createRigidArea(new Dimension(12,12)));
  	discoverIndicator.addActionListener(this);
  	discoverIndicator.setActionCommand("Oppdage");
  	
  	// This button gets no action command or listener yet; the five trading indicators are wired up
  	// after the version notice.
  	gmauctionIndicator = new JButton(statusIcon[phaseStatus[6]]);
  	discoverPanel.add(gmauctionIndicator);
  	discoverPanel.add(Box.createRigidArea(new Dimension(3,3)));
  	JLabel gmal = new JLabel("GM's auction");
    gmal.setMaximumSize(spillDim);
    gmal.setMinimumSize(spillDim);
  	discoverPanel.add(gmal);
  	
  	mainPanel.add(discoverPanel);
  	
  	JPanel trenePanel = new JPanel();
  	trenePanel.setLayout(new BoxLayout(trenePanel, BoxLayout.LINE_AXIS));
  	coachingIndicator = new JButton(statusIcon[phaseStatus[2]]);
    coachingIndicator.validate();
  	JLabel coachingLabel = new JLabel("Coaching players");
    coachingLabel.setMaximumSize(spillDim);
    coachingLabel.setMinimumSize(spillDim);
  	trenePanel.add(coachingLabel);
  	trenePanel.add(Box.createRigidArea(new Dimension(3,3)));
  	trenePanel.add(coachingIndicator);
  	trenePanel.add(Box.createRigidArea(new Dimension(12,12)));
  	coachingIndicator.addActionListener(this);
  	coachingIndicator.setActionCommand("Trene");
  	
  	transferlistIndicator = new JButton(statusIcon[phaseStatus[7]]);
  	trenePanel.add(transferlistIndicator);
  	trenePanel.add(Box.createRigidArea(new Dimension(3,3)));
  	JLabel transal = new JLabel("Bid on transfer");
    transal.setMaximumSize(spillDim);
    transal.setMinimumSize(spillDim);
  	trenePanel.add(transal);
  	
  	mainPanel.add(trenePanel);

  	JPanel matchenPanelOne = new JPanel();
  	matchenPanelOne.setLayout(new BoxLayout(matchenPanelOne, BoxLayout.LINE_AXIS));
  	matchenIndicator = new JButton(statusIcon[phaseStatus[3]]);
  	JLabel matchenLabel = new JLabel("League game one");
    matchenLabel.setMaximumSize(spillDim);
    matchenLabel.setMinimumSize(spillDim);
  	matchenPanelOne.add(matchenLabel);
  	matchenPanelOne.add(Box.createRigidArea(new Dimension(3,3)));
  	matchenPanelOne.add(matchenIndicator);
  	matchenPanelOne.add(Box.createRigidArea(new Dimension(12,12)));
  	matchenIndicator.addActionListener(this);
  	matchenIndicator.setActionCommand("Game 1");
  	
  	addtransferIndicator = new JButton(statusIcon[phaseStatus[8]]);
  	matchenPanelOne.add(addtransferIndicator);
  	matchenPanelOne.add(Box.createRigidArea(new Dimension(3,3)));
  	JLabel addtrans = new JLabel("Add to transfer");
    addtrans.setMaximumSize(spillDim);
    addtrans.setMinimumSize(spillDim);
  	matchenPanelOne.add(addtrans);
  	
  	mainPanel.add(matchenPanelOne);
  	
  	JPanel matchenPanelTwo = new JPanel();
  	matchenPanelTwo.setLayout(new BoxLayout(matchenPanelTwo, BoxLayout.LINE_AXIS));
  	matchtoIndicator = new JButton(statusIcon[phaseStatus[4]]);
  	JLabel matchfor2 = new JLabel("League game two");
    matchfor2.setMaximumSize(spillDim);
    matchfor2.setMinimumSize(spillDim);
  	matchenPanelTwo.add(matchfor2);
  	matchenPanelTwo.add(Box.createRigidArea(new Dimension(3,3)));
  	matchenPanelTwo.add(matchtoIndicator);
  	matchenPanelTwo.add(Box.createRigidArea(new Dimension(12,12)));
  	matchtoIndicator.addActionListener(this);
  	matchtoIndicator.setActionCommand("Game 2");

  	nonleagueIndicator = new JButton(statusIcon[phaseStatus[9]]);
  	matchenPanelTwo.add(nonleagueIndicator);
  	matchenPanelTwo.add(Box.createRigidArea(new Dimension(3,3)));
  	JLabel nonl = new JLabel("Sell to non league");
    nonl.setMaximumSize(spillDim);
    nonl.setMinimumSize(spillDim);
  	matchenPanelTwo.add(nonl);
  	mainPanel.add(matchenPanelTwo);
  	
  	JPanel cupmatchPanel = new JPanel();
  	cupmatchPanel.setLayout(new BoxLayout(cupmatchPanel, BoxLayout.LINE_AXIS));
  	cupmatchIndicator = new JButton(statusIcon[phaseStatus[5]]);
  	JLabel cupmatch = new JLabel("Cup game");
    cupmatch.setMaximumSize(spillDim);
    cupmatch.setMinimumSize(spillDim);
    cupmatchPanel.add(cupmatch);
    cupmatchPanel.add(Box.createRigidArea(new Dimension(3,3)));
    cupmatchPanel.add(cupmatchIndicator);
    cupmatchPanel.add(Box.createRigidArea(new Dimension(12,12)));
  	cupmatchIndicator.addActionListener(this);
  	cupmatchIndicator.setActionCommand("Game 3");	

  	privateIndicator = new JButton(statusIcon[phaseStatus[10]]);
  	cupmatchPanel.add(privateIndicator);
  	cupmatchPanel.add(Box.createRigidArea(new Dimension(3,3)));
  	JLabel privtrades = new JLabel("Private trades");
    privtrades.setMaximumSize(spillDim);
    privtrades.setMinimumSize(spillDim);
  	cupmatchPanel.add(privtrades);
  	mainPanel.add(cupmatchPanel);
  	
  	mainPanel.add(Box.createRigidArea(new Dimension(3,3)));
  	JLabel endgamel = new JLabel("Submit orders");
    endgamel.setMaximumSize(spillDim);
    endgamel.setMinimumSize(spillDim);
  	// Starts from slot 0, which is 1 from prepareStatus until updateStatusIndicators runs.
  	totalIndicator = new JButton(statusIcon[phaseStatus[0]]);
  	totalIndicator.addActionListener(this);
  	totalIndicator.setActionCommand("Submit");
  	mainPanel.add(endgamel);
  	mainPanel.add(totalIndicator);

    // Sjekker versjonsnummer.
    int vindusstoerrelse = 700;
    // Of this block and the next one, at most one runs: when the version is current neither does,
    // otherwise the download flag picks one. Either adds 80 pixels, so the window is 700 or 780
    // pixels high.
    if(!(rosed.isVersionCurrent() || rosed.wasDownloadSuccessful())) {
      JLabel nyVersjon0 = new JLabel("Note: A new version of this program");
      JLabel nyVersjon1 = new JLabel("is available at:");
      JLabel nyVersjon2 = new JLabel("http://rosedale.example/ropen.html");
      JLabel nyVersjon3 = new JLabel("Contact the GM for more information.");
      mainPanel.add(nyVersjon0);
      mainPanel.add(nyVersjon1);
      mainPanel.add(nyVersjon2);
      mainPanel.add(nyVersjon3);
      vindusstoerrelse += 80;
    }
    // The warning text is split on "$" into lines. A warning that is empty or holds only "$"
    // characters yields no token, so the first nextToken throws NoSuchElementException.
    if(!rosed.isVersionCurrent() && rosed.wasDownloadSuccessful()) {
      String versionMessage = rosed.getVersionWarning();
      JTextArea versionDisplay = new JTextArea();
      StringTokenizer melding = new StringTokenizer(versionMessage, "$");
      // $ skiller mellom linjene i meldingen
      String ferdigVersjonTekst = melding.nextToken();
      while(melding.hasMoreTokens())
        ferdigVersjonTekst = ferdigVersjonTekst.concat("\n").concat(melding.nextToken());
      // The text area is given the label font, made read-only and made non-opaque, so the warning
      // reads like the labels above it.
      versionDisplay.setFont(UIManager.getFont("Label.font"));
      versionDisplay.setEditable(false);
      versionDisplay.setOpaque(false);
      versionDisplay.setText(ferdigVersjonTekst);
      mainPanel.add(versionDisplay);
      vindusstoerrelse += 80;
    }
    // Two indicators share each of the Buy and Sell commands, so both buttons in a pair open the
    // same window.
    gmauctionIndicator.setActionCommand("Buy");
    transferlistIndicator.setActionCommand("Buy");
    addtransferIndicator.setActionCommand("Sell");
    nonleagueIndicator.setActionCommand("Sell");
    privateIndicator.setActionCommand("Trade");
    gmauctionIndicator.addActionListener(this);
    transferlistIndicator.addActionListener(this);
    addtransferIndicator.addActionListener(this);
    nonleagueIndicator.addActionListener(this);
    privateIndicator.addActionListener(this);

  	setContentPane(mainPanel);
    // The width stays at 450; the height is the 700 base plus any version notice.
    setSize(450, vindusstoerrelse);
    setLocation(175, 50);
    setVisible(true);
  }

  /**
   * Sets phase faseNr (0 to 10) to flagg and repaints all indicators. A value set in slot 0 is
   * overwritten at once by the recomputation; faseNr outside 0 to 10 or flagg outside 0 to 3
   * throws ArrayIndexOutOfBoundsException. It needs initialise to have run, since the indicator
   * buttons are created there.
   */
  public void changeStatus(int faseNr, int flagg)
  {
    phaseStatus[faseNr] = flagg;
    updateStatusIndicators();
  }
  
  /**
   * Returns the submission passed to initialise, or null before that call.
   */
  public Submission getSubmission() {
  	return inns;
  }
  
  /**
   * Returns the raw state of slot i without recomputing slot 0.
   */
  public int showStatus(int i) {
  	return phaseStatus[i];
  }

  public void derbyOutput(){
  	rosed.makePopup(this, "This game is a matchup against yourself, a 'derby'. For such matches, the computer will make your orders.").show();
  } 

  /**
   * Recomputes the submit state from the ten phase slots and then resets the icon on all eleven
   * indicator buttons from phaseStatus.
   */
  public void updateStatusIndicators()
  {
    boolean anyRed = false;
    
    // i runs from 0 to 9 so the check covers slots 1 to 10 and skips the submit slot itself.
    for (int i=0;i<10;i++) {
      if (phaseStatus[i+1] == 1) anyRed = true;
    }
    
    // Slot 0 becomes 1 when any phase is 1, else 1 + 2 = 3. For example, slots {_,3,1,2,...} give
    // 1, while all phases at 2 or 3 give 3; the value 2 never appears here.
    phaseStatus[0] = 1;
    if (anyRed == false) phaseStatus[0] += 2;
    
    totalIndicator.setIcon(statusIcon[phaseStatus[0]]);
    discoverIndicator.setIcon(statusIcon[phaseStatus[1]]);
    coachingIndicator.setIcon(statusIcon[phaseStatus[2]]);
    matchenIndicator.setIcon(statusIcon[phaseStatus[3]]);
    matchtoIndicator.setIcon(statusIcon[phaseStatus[4]]);
    cupmatchIndicator.setIcon(statusIcon[phaseStatus[5]]);
    gmauctionIndicator.setIcon(statusIcon[phaseStatus[6]]);
    transferlistIndicator.setIcon(statusIcon[phaseStatus[7]]);
    addtransferIndicator.setIcon(statusIcon[phaseStatus[8]]);
    nonleagueIndicator.setIcon(statusIcon[phaseStatus[9]]);
    privateIndicator.setIcon(statusIcon[phaseStatus[10]]);    
  } 
  
  /**
   * Passes the command string on; an IOException from the Rosedale calls is only printed, and the
   * window stays open.
   */
  public void actionPerformed(ActionEvent e)
  {
    try{ actionPerformed(e.getActionCommand()); }catch(IOException noe){ noe.printStackTrace(); }
  }
  
  /**
   * Each command is checked in turn; the command strings differ, so at most one branch runs per
   * call.
   */
  public void actionPerformed(String actionCommand) throws IOException {

    if(actionCommand.equals("Trene")) {
      rosed.train();
    }
    if(actionCommand.equals("Oppdage")) {
      rosed.discover();
    }
    if(actionCommand.equals("Game 1")) {
    	// Derby games skip the match setup and only show the notice that the computer makes the
    	// orders.
    	if (game1derby) {
    		derbyOutput();
    	} else {
    		rosed.matchSetup(1);
    	}
    }
    if(actionCommand.equals("Game 2")) {
    	if (game2derby) {
    		derbyOutput();
    	} else {
    		rosed.matchSetup(2);
    	}
    }
    if(actionCommand.equals("Game 3")) {
    	if (game3derby) {
    		derbyOutput();
    	} else {
    		// A derby check comes first, so a cup derby shows the derby notice even when no cup
    		// match exists.
    		if (!hasCup) {
    			noCupOutput();
    		} else {
    			rosed.matchSetup(3);
    		}
    	}
    }    
    // Only asks for confirmation; the program ends only when the OneChoice command arrives.
    if(actionCommand.equals("Avslutt")) {
  		rosed.makePopup(this, "This will end the program and you will lose all your changes. Are you sure?", "Yes", "No").show();
    }
    
    // No button built in this class uses OneChoice or TwoChoice; they arrive through this method
    // from elsewhere.
    if(actionCommand.equals("OneChoice")) {
      rosed.finished();
      this.dispose();
      // andre alternativ er å ikke gjøre noen ting, da vil vinduet bare bli liggende.
    }
    
    if(actionCommand.equals("TwoChoice")) {
      // Nei.
    }
    
    if(actionCommand.equals("Copy")) {
      rosed.openCopyOrdersWindow();
    }

    if(actionCommand.equals("Options")) {
      rosed.openOptionsWindow();
    }
    
    // Submission depends only on slot 0, so it is refused until updateStatusIndicators has found
    // no phase at 1.
    if(actionCommand.equals("Submit")) {
      if (phaseStatus[0] == 1) {
  		  rosed.makePopup(this, "Please finish all necessary sections (shows by red traffic lights) and try again.").show();
      } else {
        rosed.submitOrders();
      }
    }
    
    if(actionCommand.equals("Melding")) {
      rosed.broadcast();
    }
    
    if(actionCommand.equals("Load")) {
      rosed.importSubmission();
    }
    
    if(actionCommand.equals("Save")) {
      rosed.saveSubmission();
    }
    
    // Both the GM's auction and transfer list indicators arrive here, and the same Rosedale call
    // serves both.
    if(actionCommand.equals("Buy")) {
      rosed.buyPlayers();
    }
    
    if(actionCommand.equals("Sell")) {
      rosed.sellPlayers();
    }
    
    if(actionCommand.equals("Trade")) {
      rosed.privateTrade();
    }
    
    if(actionCommand.equals("Defaults")) {
    	rosed.defaultCoaching();
    }
    
    if(actionCommand.equals("Hjelp")) {
      // Shown in a plain text area; the close button sends Lukkhjelp back to this method.
      String helpText = "1) What do I do?\n\nLook at the traffic lights.\n\nRed light: Orders of this section is mandatory, but you haven't given any yet.\nGreen light: You've already done your orders for this section.\nYellow light: You may do orders for this section, but it's optional.\n\n2) How do I get started?\n\nClick on a traffic light. A new window will open where you can perform the task.\n\n3) How do I submit orders?\n\nWhen you've finished all the needed sections, the \"submit orders\" traffic light will turn green. Click\n it to get your orders in the standard text format, then paste this in an email to the GM.\n\n4) How do I set my match plan?\n\nClick the traffic light for the correct match. Click the position next to each player to choose what\n position you want him or her to play. Click refresh to sort by chosen positions and calculate the\n totals below. If you want to cancel a position selection, click the blank square next to the player.\n When you're done, click \"Check and save\". The program will tell you if you've set up a valid order or\n not, but obviously will not judge whether your game plan is strong or not.";
      Dimension helptextDim = new Dimension(650, 325);
      JTextArea helpTheText = new JTextArea(helpText);
      helpTheText.setMaximumSize(helptextDim);
      helpTheText.setBackground(new Color(0xfd0250));
      JButton lukkS = new JButton("Close help");
      lukkS.setActionCommand("Lukkhjelp");
      lukkS.addActionListener(this);
      // The text and its close button are two separate popups, placed at y 50 and y 450 so the
      // button sits below the text area. A help that is still open is closed first.
      if (popy != null) { popy.hide(); popyto.hide(); }
      popy = this.rosed.popups.getPopup(this, helpTheText, 50, 50);
      popy.show();
      popyto = this.rosed.popups.getPopup(this, lukkS, 50, 450);
      popyto.show();
    }
    
    // Only popy is cleared, which is the field the Hjelp branch checks before hiding an open help.
    if(actionCommand.equals("Lukkhjelp")) {
      popy.hide();
      popyto.hide();
      popy = null;
    }
  }
  
  /**
   * Shown when the cup indicator is clicked while hasCup is false and the cup game is not a derby.
   */
  private void noCupOutput(){
  		rosed.makePopup(this, "No cup match found.").show();
  }

	/**
	 * Records whether a cup match exists: with a cup, slot 5 needs orders (1); without one it is
	 * set to 3. Like setDerby, it does not repaint the icons.
	 */
	public void setCup(boolean cupGame) {
		hasCup = cupGame;
		if (hasCup) {
			phaseStatus[5] = 1;
		}
		if (!hasCup) {
			phaseStatus[5] = 3;
		}
		// A derby cup game keeps slot 5 at 3 even when a cup exists, so setCup(true) after
		// setDerby(3) does not bring back the need for orders.
		if (game3derby) {
			phaseStatus[5] = 3;
		}
	}
}
