import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * Rosedale submitter.
 */

public class Rosedale {
    /**
     * The integer part of the submitter version.
     */
    public final static int rosedaleVersion = 5;
    /**
     * The version as a String (for labels).
     */
    public final static String rosedaleVersionText = "v0.5";
    private final static int downloadValidation = 8018;
    private Club klubben; // My club
    private Submission inns;
    private StatusWindow st;
    public ImageIcon imgg;
    private Vector<FremdQual> fremdqualis;
    private Vector<TalentMatch> talentmatches;
    public PopupFactory popups;

    private boolean showCoached =false;
    private boolean showGoals =false;
    private boolean showDP = false;
    private boolean showAge = false;
    private boolean showExtraMatches =false;
    private boolean showImportWindowHelp =true;
    private boolean coachShowCost=true;
    private boolean isVersionCurrent = true;

    private SubmissionStorage subs;
    /**
     * Both limits are fixed at 3; nothing in this class changes them.
     */
    private int maxTalents = 3;
    private int maxGames = 3;
    private JFileChooser filVelger;
    private boolean downloadSuccessful = false;
    private IssueDataHolder issueData;
    private boolean hasDerbies = false;
    private boolean hasCup = true;
    private boolean newDefaultOrders = false;
    private boolean foundMatches = false;

    /**
     * All three start at 0 until their setters are called. importThisSubmission compares season
     * and issue against the issue data.
     */
    private int lastLoadedSubmissionFormat = 0;
    private int lastLoadedSubmissionIssue = 0;
    private int lastLoadedSubmissionSeason = 0;

    /**
     * Makes the {@code Rosedale} class. This represents the whole
     * submitter down to about the level of the issue data.
     */
    public Rosedale() {
        ROFileFilter filtret;
        ROFileView fileview;
        ImageIcon icon;


        issueData = new IssueDataHolder(this);

        // Options are read only if options.rod exists; otherwise the field defaults stand.
        if (new File("options.rod").exists()) {
            FilLeser optionsReader = new FilLeser("options.rod");
            String optionsText=optionsReader.lesString();
            optionsReader.close();
            
            // The options file is positional. Character 1 is coaching cost (0 hides it);
            // characters 2 to 6 are age, coached, DP, extra matches and goals (1 shows them). A
            // file shorter than six characters, or one with a non-digit in those places, makes the
            // constructor throw.
            if (Integer.parseInt(optionsText.substring(0, 1))==0) { coachShowCost=false;}
            if (Integer.parseInt(optionsText.substring(1,2))==1) { showAge=true;}
            if (Integer.parseInt(optionsText.substring(2,3))==1) { showCoached=true;}
            if (Integer.parseInt(optionsText.substring(3,4))==1) { showDP=true;}
            if (Integer.parseInt(optionsText.substring(4,5))==1) { showExtraMatches=true;}
            if (Integer.parseInt(optionsText.substring(5,6))==1) { showGoals=true; }
            // Character 7 (import window help) is read on its own, so a six-character file still
            // loads and keeps the help shown.
            try {
                if (Integer.parseInt(optionsText.substring(6, 7))==0) {
                    showImportWindowHelp=false;
                }
            } catch (StringIndexOutOfBoundsException e) {
                showImportWindowHelp=true;
            }

        }

        filVelger = new JFileChooser();

        // Only .rsu files are offered, since the accept-all filter is removed.
        filtret = new ROFileFilter("Rosedale Submission (.rsu)");
        filtret.addExtension("rsu");
        filVelger.addChoosableFileFilter(filtret);
        filVelger.setAcceptAllFileFilterUsed(false);

        fileview = new ROFileView(this);
        fileview.addTypeDescription("rsu", "Rosedale Submission");

        icon = getImageIcon("rsu.gif");

        fileview.setFolderIcon(getImageIcon("dir.gif"));
        fileview.addTypeIcon("rsu", icon);
        filVelger.setFileView(fileview);

        imgg = getImageIcon("g.GIF");

        fremdqualis = new Vector<FremdQual>();
        talentmatches = new Vector<TalentMatch>();

        popups = PopupFactory.getSharedInstance();

        subs = new SubmissionStorage(this);
    }


    /**
     * Adds a broadcast to the submission.
     *
     * @param bc The text of the broadcast
     * @see Submission#setBroadcast( String )
     */
    public void addBroadcast(String bc) {
        inns.setBroadcast(bc);
    }

    /**
     * Adds a fremd qualification to the pool of fremdqualis.
     *
     * @param fq The fremd qualification
     */
    public void addFremdQual(FremdQual fq) {
        fremdqualis.add(fq);
    }

    /**
     * Adds a GM bid to the submission.
     *
     * @param lotNr The lot number of the player being bid for.
     * @param bidder The name of the team doing the bidding
     * @param bid The bid
     */
    public void addGMBid(int lotNr, String bidder, int bid) {
        inns.addGMBid(new PlayerBid(lotNr, bidder, bid));
    }

    /**
     * Adds a GM bid to the submission.
     *
     * @param bid The PlayerBid object to be added
     */
    public void addGMBid(PlayerBid bid) {
        inns.addGMBid(bid);
    }

    /**
     * Sets the purchase conditions in the submission.
     *
     * @param pur Text to be added in the global "conditions/comments" section
     */
    public void addPurchaseConditions(String pur) {
        inns.setPurchaseConditions(pur);
    }

    /**
     * Adds a player sale (for transfer/auction) to the submission.
     *
     * @param ps The player
     * @param dest Where to sell (1=transfer list; 2=auction)
     */
    public void addSale(Player ps, int dest) { // 1=TL; 2=auction
        // Only destination 2 sets the auction flag. Any other value counts as transfer list but is
        // passed on unchanged.
        if (dest == 2) {
            inns.addSale(ps, true, dest);
        } else {
            inns.addSale(ps, false, dest);
        }
    }

    /**
     * Adds a talent match to the pool of talent matches.
     *
     * @param tm The talent match
     */
    public void addTalentMatch(TalentMatch tm) {
        // Adds to the pool only; the player's own list is left as it is.
        talentmatches.add(tm);
    }

    /**
     * Adds a talent match both to the pool of talent matches and to the lists of talent matches belonging to the player.
     *
     * @param tm The talent match
     */
    public void addTalentMatchEverywhere(TalentMatch tm) {
        talentmatches.add(tm);
        tm.getPlayer().addTalentMatch(tm);
    }

    /**
     * Adds a transfer bid to the submission.
     *
     * @param lotnr The lot number of the player being bid for
     * @param bidder The name of the team doing the bidding
     * @param bid The bid
     */
    public void addTransferBid(int lotnr, String bidder, int bid) {
        inns.addTransferBid(new PlayerBid(lotnr, bidder, bid));
    }

    /**
     * Adds a transfer bid to the submission.
     *
     * @param bid The PlayerBid object to be added
     */
    public void addTransferBid(PlayerBid bid) {
        inns.addTransferBid(bid);
    }

    /**
     * Tests if there is a conflict between talents being proper talents (i.e., having played less than four games) and being placed in the first team, and returns a warning.
     *
     * @return True if no conflict arises
     */
    public boolean allOkay() {
        int gamesSoFar;

        // Runs before a submission is written. For each crucial, active talent match it counts the
        // player's earlier games: games already played plus his other active talent matches with a
        // lower match ID. The first count below four stops the check with a popup naming the game.
        if (talentmatches.isEmpty()) {
            return true;
        }

        Enumeration<TalentMatch> e1 = talentmatches.elements();
        while (e1.hasMoreElements()) {
            // Do we have any use for this TM?
            TalentMatch current = e1.nextElement();
            // Example: a player who has played in 2 games and has an active talent match in match
            // 1, with this one in match 3, counts 2 + 1 = 3. That is below 4, so the cup warning
            // shows and false is returned.
            if (current.isCrucial() && current.isActive()) {
                // Yes
                Player p1 = current.getPlayer();
                gamesSoFar = p1.getPlayedIn(); // We will increase this for each game we find the player has been used in

                // Find other TMs for this player
                Enumeration<TalentMatch> e2 = talentmatches.elements();
                while (e2.hasMoreElements()) {
                    TalentMatch match = e2.nextElement();
                    if (p1 == match.getPlayer() && match.isActive() && current != match) {
                        // The comparison is strict, so a second talent match with the same match
                        // ID does not count as an earlier game.
                        if (match.getMatchID() < current.getMatchID()) {
                            // Yes, this is playing before
                            gamesSoFar++;
                        }
                    }
                }

                // Now, do we need the apprentice?
                if (gamesSoFar < 4) {
                    // Match ID 2 gets the second league game text and 3 the cup text; any other ID
                    // gets the generic message.
                    if (current.getMatchID() == 2) {
                        makePopup(st, "An unqualified apprentice has been entered for a new position in your second league game. Please examine your orders for that game.").show();
                    }
                    if (current.getMatchID() == 3) {
                        makePopup(st, "An unqualified apprentice has been entered for a new position in your cup game. Please examine your orders for that game.").show();
                    }
                    if (current.getMatchID() != 3 && current.getMatchID() != 2) {
                        makePopup(st, "The program believes an unqualified apprentice has been entered for a new position in one of your games, but this might be a program error. Please re-examine your match orders and report this if the problem persists.").show();
                    }
                    return false;
                }
            }
        }
        return true; // If we come out here, everything is OK
    }

    /**
     * Tells if we are playing at home in the requested match.
     *
     * @return True if we are playing at home
     */
    public boolean amIHome(int gId) {
        boolean ret = false;
        // Only the two league games (IDs below 3) can be home games, and only with downloaded
        // data; the cup game and everything offline count as away. The home team name must equal
        // the club name exactly.
        if ( (gId<3) && wasDownloadSuccessful()) {
            if (issueData.getMyMatch(gId).getHome().equals(klubben.getName()) ) {
                ret=true;
            }
        }

        return ret;
    }

    /**
     * Makes a Broadcast window.
     *
     * @see BroadcastWindow#initialise()
     */
    public void broadcast() {
        BroadcastWindow broadcast;

        broadcast = new BroadcastWindow(this);
        broadcast.initialise();
    }

    /**
     * Makes a Buy Players window to mark up bids.
     *
     * @see BuyPlayersWindow#initialise()
     */
    public void buyPlayers() {

        BuyPlayersWindow buypw;
        buypw = new BuyPlayersWindow(this, issueData.getGMsAuction(), issueData.getTransferlist());
        buypw.initialise();
    }

    /**
     * Returns true if it is possible to bid for transferlist players in the issue we are submitting for.
     *
     * @return True if transferlist players exist
     */
    public boolean canTransferList() {
        return issueData.canTransferList();
    }

    /**
     * Opens a file chooser and lets the user choose a filename.
     *
     * @return The chosen file
     */
    public File chooseFilename() {
        int retVal;
        File fil;

        // Returns null on cancel or error. The status window may not exist yet; a null parent
        // centers the dialog on screen.
        retVal = filVelger.showOpenDialog(st);
        if (retVal == JFileChooser.APPROVE_OPTION) {
            fil = filVelger.getSelectedFile();
            return fil;
        } else {
            return null;
        }
    }

    /**
     * Copies the requested match plan; i.e., the match plan for the requested match id is cloned into a match plan having another match id.
     *
     * @param source The match ID of the matchplan which should be copied
     * @param destination The match ID of the original match plan will be changed into this
     * @return True if the copy succeeded
     */
    public boolean copyMatchplan(int source, int destination) {
        boolean copySuccess = false;
        Matchplan original = inns.getMatchplan(source);
        Matchplan copy;

        // The copy is refused for destination 3 when downloaded data shows no cup match. Without
        // downloaded data a copy to the cup is allowed.
        boolean noCupToCopyTo = false;
        if (destination == 3 && wasDownloadSuccessful() && hasCup==false) {
            noCupToCopyTo = true;
        }

        // The destination's home status comes from the fixtures. amIHome is false for match 3 and
        // whenever the download failed, and the cup copy is forced away below in any case.
        boolean destinationHome = amIHome(destination);
        Enumeration<TalentMatch> tmatches;
        Enumeration<FremdQual> fqualis;
        Player currentPlayer;

        // Both IDs must be 1 to 3 and the source plan must exist; otherwise nothing changes and
        // false is returned.
        if (destination > 0 && destination < 4 && source > 0 && source < 4 && original != null && !noCupToCopyTo) {
            copySuccess = true;
            copy = original.makeTwin();
            copy.setMatchID(destination);
            copy.setHome(destinationHome);
            if (destination == 3) { copy.setHome(false); }

            // Away copies get advanced confidence slots 3 to 5 set to zero, as on import. Without
            // downloaded data they keep the source values, and the away check further down then
            // fails any copy that has one set.
            if (!destinationHome && wasDownloadSuccessful()) {
                copy.setHome(0, 3);
                copy.setHome(0, 4);
                copy.setHome(0, 5);
            }

            tmatches = original.getTalentMatches();
            while (tmatches.hasMoreElements()) {
                TalentMatch talentmatch, newTM;

                talentmatch = tmatches.nextElement();
                currentPlayer = talentmatch.getPlayer();

                // Each talent match is recreated for the destination ID, keeping the crucial flag.
                // It is registered in the pool, on the player and in the copy; the pool entry is
                // what later talent-order checks count.
                newTM = new TalentMatch(currentPlayer, destination);
                if (talentmatch.isCrucial()) {
                    newTM.setCrucial();
                }
                addTalentMatchEverywhere(newTM);
                copy.addTalentMatch(newTM);
            }

            fqualis = original.getFremdQualis();
            while (fqualis.hasMoreElements()) {
                FremdQual fremdqual, newFQ;

                fremdqual = fqualis.nextElement();
                currentPlayer = fremdqual.getPlayer();

                // Fremd qualifications are recreated the same way, keeping the position, and
                // registered in the copy, the pool and the player.
                newFQ = new FremdQual(currentPlayer, destination, fremdqual.getPosition());
                copy.addFremdQual(newFQ);
                addFremdQual(newFQ);
                currentPlayer.addFremdQual(newFQ);
            }

            // Removing suspended players marks the copy invalid but does not fail the copy by
            // itself.
            if (doesSuspendedPlayerPlay(copy)) {
                copy.setInvalid(true);
            }

            // Checked against the pool, which already holds the talent matches added above.
            if (detectInvalidTalentOrder(copy)) {
                copySuccess = false;
            }

            // The copy is stored as soon as the talent order passes, before the home and away
            // checks below. A copy that fails those checks is still stored, only flagged invalid.
            if (copySuccess) { inns.addMatchplan(copy); }

            if (copy.isHome() == false && (copy.getHome(3) > 0 || copy.getHome(4) > 0 || copy.getHome(5) > 0)) {
                copySuccess = false;
            }

            if (copy.isHome() == true) {
                int tally = 0;
                tally = tally + copy.getHome(3) + copy.getHome(4) + copy.getHome(5);
                // A home copy must put 6 to 9 in total into slots 3 to 5. 3 + 3 + 2 = 8 passes; 2
                // + 2 + 1 = 5 and 4 + 4 + 2 = 10 fail.
                if ( tally > 9 || tally < 6) {
                    copySuccess = false;
                }
            }

            // A failed copy is flagged as invalid, not as overwritten.
            if (copySuccess && !copy.isInvalid()) {
                // A match's status box is its ID plus 2, so match 1 is box 3 and match 3 is box 5.
                // State 3 is what the done methods set and 1 is Incorrect. A successful copy that
                // lost suspended players changes neither.
                st.changeStatus(copy.getMatchID() + 2, 3);
            }
            if (!copySuccess) {
                copy.setInvalid(true);
                st.changeStatus(copy.getMatchID() + 2, 1);
            }
        }

        return copySuccess;

    }

    /**
     * Makes a Default Coaching window from which the user may set the default training orders for all players.
     *
     * @see DefaultCoachingWindow#initialise()
     */
    public void defaultCoaching() {
        DefaultCoachingWindow defcw;

        defcw = new DefaultCoachingWindow(this);
        defcw.initialise();

    }

    /**
     * Makes sure that team sheets aren't filled with senior players before apprentices who haven't played in games are positioned there.
     * If such an invalid order is found, the match plan provided as parameter is marked invalid.
     *
     * @param currentMatch The match plan to be tested
     * @return True if an invalid order was found
     */
    public boolean detectInvalidTalentOrder(Matchplan currentMatch) { // For an individual match - makes sure talents are placed in the proper positions/lines

        // Same count as allOkay, but over this plan's talent matches against the whole pool, and
        // without a popup. It only ever sets the invalid flag; a plan that passes keeps whatever
        // flag it already had.
        boolean invalid = false;
        Player currentPlayer;
        TalentMatch talentmatch, tmatch;
        Enumeration<TalentMatch> tmatches;

        tmatches = currentMatch.getTalentMatches();
        while (tmatches.hasMoreElements()) {

            // Do we actually have to use the TM? Is the player a crucial talent and is this TM crucial?
            talentmatch = tmatches.nextElement();
            if (talentmatch.isCrucial() && talentmatch.isActive()) {
                // Yes
                currentPlayer = talentmatch.getPlayer();
                int gamesSoFar = currentPlayer.getPlayedIn(); // We will increase this for each game we find the player has been used in

                // Find other TMs for this player
                Enumeration<TalentMatch> e2 = talentmatches.elements();
                while (e2.hasMoreElements()) {
                    tmatch = e2.nextElement();
                    if (currentPlayer == tmatch.getPlayer() && tmatch.isActive() && talentmatch != tmatch) {
                        if (tmatch.getMatchID() < talentmatch.getMatchID()) {
                            // Yes, this is playing before
                            gamesSoFar++;
                        }
                    }
                }

                // Now, do we need the apprentice?
                if (gamesSoFar < 4) {
                    invalid = true;
                }
            }
        }

        if (invalid) { currentMatch.setInvalid(true); }

        return invalid;

    }

    /**
     * Marks all fremdqualis and talent matches as overwritten.
     */

    public void disableAllFQTM() {
        Enumeration e = fremdqualis.elements();
        while (e.hasMoreElements()) {
            FremdQual fq = (FremdQual) e.nextElement();
            fq.overwritten();
        }
        e = talentmatches.elements();
        while (e.hasMoreElements()) {
            TalentMatch tm = (TalentMatch) e.nextElement();
            tm.overwritten();
        }
    }

    /**
     * Marks all fremdqualis and talent matches belonging to a match ID as overwritten.
     *
     * @param gId The match ID
     */
    public void disableFremdQualis(int gId) {
        Enumeration e = fremdqualis.elements();
        while (e.hasMoreElements()) {
            FremdQual fq = (FremdQual) e.nextElement();
            if (fq.getMatchID() == gId) {
                fq.overwritten();
            }
        }

        e = talentmatches.elements();
        while (e.hasMoreElements()) {
            TalentMatch tm = (TalentMatch) e.nextElement();
            if (tm.getMatchID() == gId) {
                tm.overwritten();
            }
        }
    }

    /**
     * Makes a Discover window to add players to the discoveries list of the submission.
     *
     * @see DiscoverWindow#initialise()
     */
    public void discover() {
        DiscoverWindow discw;

        discw = new DiscoverWindow(this);
        discw.initialise();

    }

    /**
     * Deletes players from the requested match plan who are actually suspended according to their suspension data.
     *
     * @param currentMatch The match plan to be tested
     * @return True if any suspended player was removed
     */
    public boolean doesSuspendedPlayerPlay(Matchplan currentMatch) {
        MatchplanEntry currentEntry;
        Enumeration<MatchplanEntry> matchPlayers;
        int gameID, suspensionAmount;
        boolean foundSusp = false;

        gameID = currentMatch.getMatchID();
        matchPlayers = Collections.enumeration(Collections.list(currentMatch.getPlayers())); // A copy: entries are removed below
        while (matchPlayers.hasMoreElements()) {

            currentEntry = matchPlayers.nextElement();
            suspensionAmount = currentEntry.getPlayer().getSuspension();

            // A suspension of n games covers match IDs 1 to n. With suspension 2 the player is
            // removed from matches 1 and 2 and may play in match 3; suspension 0 removes no one.
            if (suspensionAmount > gameID - 1) { // The player is still suspended for this game
                currentMatch.removeEntry(currentEntry);
                foundSusp = true;
            }
        }

        return foundSusp;
    }

    /**
     * Marks the club as done buying.
     */
    public void doneBuying() {
        st.changeStatus(6, 3);
        st.changeStatus(7, 3);
    }

    /**
     * Marks the club as done coaching. Players being coached are added to the submission, all others are removed from it.
     */
    public void doneCoaching() {
        Enumeration<Player> e = klubben.getPlayers();
        Player currentPlayer;

        while (e.hasMoreElements()) {
            currentPlayer = e.nextElement();
            // Both tests run for every player, so the submission's coach list ends up following
            // the current coaching flags exactly.
            if (currentPlayer.isBeingCoached()) {
                inns.addCoach(currentPlayer);
            }
            if (!currentPlayer.isBeingCoached()) {
                inns.removeCoach(currentPlayer);
            }
        }
        st.changeStatus(2, 3);
    }

    /**
     * Marks the club as done with discoveries. The discoveries in the submission are replaced by the club's fresh talents.
     */
    public void doneDiscoveries() {
        // Clearing first means a talent no longer among the club's fresh talents drops out of the
        // submission.
        Enumeration<Player> e = klubben.getFreshTalent();
        inns.removeAllDiscoveries(); // Remove old discoveries.
        while (e.hasMoreElements()) {
            Player p = e.nextElement();
            inns.addDiscovery(p); // Add (possibly updated) discovery.
        }
        st.changeStatus(1, 3);
    }

    /**
     * Marks the club as done selling.
     */
    public void doneSelling() {
        st.changeStatus(8, 3);
        st.changeStatus(9, 3);
    }

    /**
     * Marks the club as done trading.
     */
    public void doneTrading() {
        st.changeStatus(10, 3);
    }

    /**
     * Downloads the issue data to roiss.dat on disk.
     */
    public void downloadIssueData() {
        URL issueDataURL;
        BufferedOutputStream writer = null;
        InputStream in = null;

        try {
            // Copies the response into roiss.dat in 100-byte chunks. Nothing here reports success;
            // wasDownloadSuccessful only turns true through validateDownload.
            byte buf[] = new byte[100];
            int read_amount = 0;
            issueDataURL = new URL("http://issues.example/roiss.dat");
            // Opening the output stream creates or empties roiss.dat before the connection is
            // made, so from here on the file holds only bytes copied by this method.
            writer = new BufferedOutputStream( new FileOutputStream("roiss.dat"));
            in = issueDataURL.openConnection().getInputStream();
            while ( (read_amount = in.read(buf)) != -1) {
                writer.write(buf, 0, read_amount);
            }
        } catch (Exception e) {
            // We don't have a recovery strategy for this.
        } finally {
            try {
                if (in != null) in.close();
                writer.close();
            } catch (Exception ex) { }
        }

    }

    /**
     * Quits the submitter.
     */
    public void finished() {
        System.exit(0);
    }

    /**
     * Deletes all player sales from the current submission (without issuing a warning).
     */
    public void flushSales() {
        inns.flushSales();
    }

    /**
     * Returns the broadcast from the current submission.
     *
     * @return Broadcast
     * @see Submission#getBroadcast()
     */
    public String getBroadcast() {
        return inns.getBroadcast();
    }

    /**
     * Returns the club stored in this Rosedale object.
     *
     * @return The Club
     */
    public Club getClub() {
        return klubben;
    }

    /**
     * Returns the default order strings from the current submission.
     *
     * @return Default orders
     * @see Submission#getDefaultOrders()
     */
    public String[] getDefaultOrders() {
        return inns.getDefaultOrders();
    }

    /**
     * Returns the fixture for this match ID.
     *
     * @return The fixture
     */
    public Fixture getFixture(int matchID) {
        return issueData.getFixture(matchID);
    }

    /**
     * Returns the data for the GM bids in the current submission.
     *
     * @return Enumeration of PlayerBid objects describing the GM bids in the current submission.
     * @see Submission#getGMBids()
     */
    public Enumeration<PlayerBid> getGMBids() {
        return inns.getGMBids();
    }

    /**
     * Gets the modifier for skills when playing at home.
     *
     * @return The home advantage
     */
    public int getHomeAdvantage() {
        int advantage = 0;
        // 0 when no issue data was downloaded.
        if (wasDownloadSuccessful()) { advantage = issueData.getHomeAdvantage(); }
        return advantage;
    }

    /**
     * Gets an ImageIcon in a robust way.
     *
     * @param iPath The path and name of the icon
     * @return The icon.
     */
    public ImageIcon getImageIcon(String iPath) {
        java.net.URL imgURL;
        ImageIcon icon;

        // Looks on the classpath beside this class first, then falls back to a file path relative
        // to the working directory.
        imgURL = getClass().getResource(iPath);
        if (imgURL != null) {
            icon = new ImageIcon(imgURL);
        } else {
            icon = new ImageIcon(iPath);
        }
        return icon;
    }

    /**
     * Returns the global match ID for this relative match ID.
     *
     * @param matchID The relative match ID
     * @return The global match ID
     * @see IssueDataHolder#getGlobalMatchID(int)
     */
    public int getMatchID(int matchID) {
        return issueData.getGlobalMatchID(matchID);
    }

    /**
     * Returns the maximum amount of games for any one player allowed in this issue.
     *
     * @return The game count
     */
    public int getMaxGames() {
        return maxGames;
    }

    /**
     * Returns the maximum amount of talents allowed in this issue.
     *
     * @return The talent count
     */
    public int getMaxTalents() {
        return maxTalents;
    }

    /**
     * Returns the opposing team for this match ID.
     *
     * @return The opponent's name
     */
    public String getOpponent(int matchID) {
        return issueData.getOpponent(klubben.getName(), matchID);
    }

    /**
     * Returns the text for private trade from the current submission.
     *
     * @return Text for private trade
     * @see Submission#getPrivateTrade()
     */
    public String getPrivateTrade() {
        return inns.getPrivateTrade();
    }

    /**
     * Returns the text for purchase conditions from the current submission.
     *
     * @return Text for purchase conditions
     * @see Submission#getPurchaseConditions()
     */
    public String getPurchaseConditions() {
        return inns.getPurchaseConditions();
    }

    /**
     * Returns the text for sale conditions from the current submission.
     *
     * @return Text for sale conditions
     * @see Submission#getSaleConditions()
     */
    public String getSaleConditions() {
        return inns.getSaleConditions();
    }

    /**
     * Returns the data for the sales in the current submission.
     *
     * @return Enumeration of PlayerSale objects describing the sales in the current submission.
     * @see Submission#getSales()
     */
    public Enumeration<PlayerSale> getSales() {
        return inns.getSales();
    }

    /**
     * Returns the season for the currently loaded issue.
     *
     * @return The season
     * @see IssueDataHolder#getSeason()
     */
    public int getSeason() {
        return issueData.getSeason();
    }

    /**
     * Returns the issue from the loaded Issue Data.
     *
     * @return The issue
     * @see IssueDataHolder#getIssue()
     */
    public int getIssue() {
        return issueData.getIssue();
    }

    /**
     * Returns the format ID of the submission last loaded.
     *
     * @return The format ID
     */
    public int getLastLoadedSubmissionFormat() {
        return lastLoadedSubmissionFormat;
    }

    /**
     * Returns the issue of the submission last loaded.
     *
     * @return The issue
     */
    public int getLastLoadedSubmissionIssue() {
        return lastLoadedSubmissionIssue;
    }

    /**
     * Returns the season ID of the submission last loaded.
     *
     * @return The season ID
     */
    public int getLastLoadedSubmissionSeason() {
        return lastLoadedSubmissionSeason;
    }

    /**
     * Returns the SubmissionStorage connected to this Rosedale object.
     *
     * @return The SubmissionStorage instance
     */
    public SubmissionStorage getSubmissionStorage() {
        return subs;
    }

    /**
     * Returns the talent matches stored in this Rosedale object.
     *
     * @return The pool of talent matches
     */
    public Vector<TalentMatch> getTalentMatches() {
        return talentmatches;
    }

    /**
     * Returns the data for the transfer bids in the current submission.
     *
     * @return Enumeration of PlayerBid objects describing the transfer bids in the current submission.
     * @see Submission#getTransferBids()
     */
    public Enumeration<PlayerBid> getTransferBids() {
        return inns.getTransferBids();
    }

    /**
     * Returns the version of this submitter as a String.
     * @return The version
     */
    public String getVersionText() {
        return rosedaleVersionText;
    }

    /**
     * Returns the explanation of the problem from the version warning present in the loaded issue data, if any.
     *
     * @return The version warning ("" if none).
     * @see IssueDataHolder#getVersionWarning()
     */
    public String getVersionWarning() {
        return issueData.getVersionWarning();
    }

    /**
     * Shows an error message popup connected to the main application frame.
     *
     * @param message The message
     */
    public void globalErrorMessage(String message) {
        makePopup(st, message).show();
    }

    /**
     * Returns whether there is a cup game this issue.
     *
     * @return True if there is a cup game
     */
    public boolean hasCup() {
        return hasCup;
    }

    /**
     * Returns whether default orders have been created during this session or came with the
     * submission last loaded.
     *
     * @return True if default orders have been created or loaded
     */
    public boolean hasNewDefaultOrders() {
        return newDefaultOrders;
    }

    /**
     * Tests whether a valid match plan exists for a match ID.
     *
     * @param gId The match ID
     * @return True if a valid match plan exists for the match ID
     */
    public boolean hasValidMatchplan(int gId) { // Is there a valid match plan for this match?
        boolean b = false;

        Matchplan currentMatchplan = inns.getMatchplan(gId);
        if (currentMatchplan != null && !currentMatchplan.isInvalid() && !currentMatchplan.isOverwritten()) {
            b = true;
        }

        return b;
    }

    /**
     * Makes the user choose team sheets to import.
     *
     * @param importType Only online import (1) opens a window
     * @see ImportSubWindow#initialise()
     */
    public void importIssue(int importType) {
        ImportSubWindow importWindow;

        if (importType == 1) {
            importWindow = new ImportSubWindow(this);
            importWindow.initialise();
        }

    }

    /**
     * Reads web page data and automatically imports team sheets.
     *
     * @param importType Chooses online (1) or offline (2)
     */
    public void importSub(int importType) {

        FindSubWindow findSubWindow;

        // Both paths start from an empty submission; the earlier submission object is dropped.
        inns = new Submission();

        if (importType == 1) {
            parseIssueData(getClub().getName());

            // The status window is made before any popup below, which uses it as owner.
            st = new StatusWindow(this, getClub().getName());

            if (!wasDownloadSuccessful()) {
                makePopup(st, "Error downloading issue data from webpage.").show();
            } else if (issueData.getLastReleasedVersion() > rosedaleVersion) {
                setVersionNotCurrent();
            }

            // Taken from the issue data even after a failed download, whereas the status window is
            // told about the cup only when the download succeeded.
            hasCup = issueData.hasCupMatch(getClub().getName());

            if (hasDerbies) {
                // Derby flags cover match IDs 1 to 3.
                for (int i = 1; i < maxGames + 1; i++) {
                    if (issueData.isDerby(getClub().getName(), i)) { st.setDerby(i); }
                }
            }

            if (hasCup == false && wasDownloadSuccessful()) { st.setCup(false); }
            if (hasCup == true && wasDownloadSuccessful() ) { st.setCup(true); }

            // Initialised only after the cup and derby flags are set.
            st.initialise(inns);

            // With nothing for sale, both buying boxes are marked done at once.
            if (!issueData.anythingForSale() && wasDownloadSuccessful()) {
                doneBuying();
            }
        }
        if (importType == 2) {
            // The offline path does not create a status window here.
            findSubWindow = new FindSubWindow(this);
            findSubWindow.initialise(inns);
        }


    }

    /**
     * Imports team sheets from a file, populating the object containing all information about this issue.
     *
     * @see Submission
     * @see IssueDataHolder
     */
    public void importSubmission() {
        File myFile;

        myFile = submissionFileChooser();
        if (myFile != null) {

            // --- Coaching, discoveries and all FQ/TM are cleared by the load, once the file is
            // known; a cancelled chooser or an unknown file leaves all of it untouched.
            importThisSubmission(myFile);
        }

    }

    /**
     * Imports and parses the submission file provided.
     *
     * @param myFile The submission file
     * @see Submission
     * @see IssueDataHolder
     */
    public void importThisSubmission(File myFile) {
        Matchplan currentTeamSheet;
        Enumeration matchPlan, transferBids, sales, venues;
        boolean sameIssue;
        Venue venue;
        Fixture myMatch;

        Submission loaded = subs.loadSubmission(myFile);
        // An unknown file or version loads nothing, and the submission that we had stays.
        if (loaded == null) {
            return;
        }
        inns = loaded;
        // The file's default coaching priorities come with it; a single blank one means none.
        newDefaultOrders = inns.getDefaultOrders().length > 0 && !inns.getDefaultOrders()[0].trim().equals("");
        // ------------- In case of importing, we need to check validity of imported data and process it.
        // Without downloaded data the loaded submission is kept exactly as stored; every
        // adjustment below needs the fixtures.
        if (wasDownloadSuccessful()) {
            matchPlan = Collections.enumeration(Collections.list(inns.getMatchplans())); // A copy: plans are removed below
            while (matchPlan.hasMoreElements()) {
                currentTeamSheet = (Matchplan) matchPlan.nextElement();

                // --- Removes cup games if we no longer have them
                if (currentTeamSheet.getMatchID() > 2 && hasCup() == false) {
                    // With no cup this issue, plans with an ID above 2 are dropped along with
                    // their fremd qualifications and talent matches.
                    disableFremdQualis(currentTeamSheet.getMatchID());
                    inns.removeMatchplan(currentTeamSheet.getMatchID());
                } else {

                    // --- Let's see which opponent we have in this match
                    myMatch = issueData.getMyMatch(currentTeamSheet.getMatchID());

                    // A plan whose match is missing from this issue's fixtures is removed the same
                    // way.
                    if (myMatch != null) {
                        currentTeamSheet.setFixture(myMatch);
                        if (myMatch.amIhome( klubben.getName() ) ) {
                            currentTeamSheet.setHome(true);
                            currentTeamSheet.setOpponent(myMatch.getAway());
                        } else {
                            currentTeamSheet.setHome(false);
                            currentTeamSheet.setOpponent(myMatch.getHome());
                            // --- Sets advanced confidence to zero in matches away
                            currentTeamSheet.setHome(0, 3);
                            currentTeamSheet.setHome(0, 4);
                            currentTeamSheet.setHome(0, 5);
                        }

                        // --- Deletes fremdqualis for previously imported derbies - they are of no use.
                        if (myMatch.isDerby()) {
                            // Derby games lose their fremd qualifications but keep the plan.
                            disableFremdQualis(currentTeamSheet.getMatchID());
                        }

                    // --- Removes the match plan if we have removed the match, too.
                    } else {
                        disableFremdQualis(currentTeamSheet.getMatchID());
                        inns.removeMatchplan(currentTeamSheet.getMatchID());
                        // --- Ends removal and disablement of removed game
                    }
                }
            }

            // --- Removes all bids, discoveries and sales from previous rounds
            // --- First test if we have opened the same submission issue
            sameIssue = true;
            // The last loaded season and issue are compared as they stand when loadSubmission
            // returns. If either differs from the issue data, all bids, sales and comments from
            // the earlier round are discarded.
            if (lastLoadedSubmissionSeason != issueData.getSeason()) {
                sameIssue = false;
            }
            if (lastLoadedSubmissionIssue != issueData.getIssue()) {
                sameIssue = false;
            }
            if (sameIssue == false) {
                inns.flushGMBids();
                inns.flushSales();
                inns.flushTransferBids();
                inns.flushComments();
            } else {
                // --- Now we will remove pTL entries that don't exist any more
                transferBids = Collections.enumeration(Collections.list(inns.getTransferBids())); // A copy: bids are removed below
                PlayerBid currentBid;
                while (transferBids.hasMoreElements()) {
                    currentBid = (PlayerBid) transferBids.nextElement();
                    // An empty name means the original lot number is no longer on the transfer
                    // list, so the bid goes. Otherwise the name is refreshed from the current
                    // list.
                    String playerNameFromIssueData = issueData.getNameFromTransferList(currentBid.getOriginalLotNr());
                    if (playerNameFromIssueData.equals("")) {
                        inns.removeTransferBid(currentBid);
                    // --- Now we will update the name since that may have changed
                    } else {
                        currentBid.setName(playerNameFromIssueData);
                    }
                }

                // --- Now we will remove possible Transfer List sellings if we have no TL
                if (issueData.canTransferList() == false) {
                    sales = Collections.enumeration(Collections.list(inns.getSales())); // A copy: sales are removed below
                    PlayerSale ps;
                    while (sales.hasMoreElements()) {
                        ps = (PlayerSale) sales.nextElement();
                        // Without a transfer list only sales that go to NL are kept.
                        if (ps.isToNL() == false) {
                            inns.removeSale(ps);
                        }
                    }
                }

            }

            // --- Carries over venue information from previous import
            venues = inns.getVenues();
            while (venues.hasMoreElements()) {
                venue = (Venue) venues.nextElement();
                myMatch = issueData.getMyMatch(venue.getGameID());
                if (myMatch != null) {
                    // Venue codes are 1 for home, 2 for away and 3 for game 3. Game 3 gets 3 even
                    // when its fixture gives home or away.
                    if (myMatch.amIhome(klubben.getName())) { venue.setVenue(1); } else { venue.setVenue(2); }
                }
                if (venue.getGameID() == 3) {
                    venue.setVenue(3);
                }
            }


        }

    }

    /**
     * Sets the Coaching box state to incorrect.
     */
    public void invalidCoaching() {
        st.changeStatus(2, 1);
    }

    /**
     * Returns whether or not we are running the most recent submitter version.
     *
     * @return True if running the most recent submitter version
     */
    public boolean isVersionCurrent() {
        return isVersionCurrent;
    }

    /**
     * Removes a player from all match plans in the submission and marks those match plans as invalid.
     *
     * @param p The player to be removed
     */
    public void kickMeOut(Player p) {
        Enumeration<Matchplan> matchplans = inns.getMatchplans();
        Matchplan currentSheet;
        Enumeration<MatchplanEntry> players;
        MatchplanEntry mpe;

        while (matchplans.hasMoreElements()) {
            currentSheet = matchplans.nextElement();
            players = Collections.enumeration(Collections.list(currentSheet.getPlayers())); // A copy: entries are removed below
            while (players.hasMoreElements()) { // Remove the player from all teamsheets and mark these teamsheets as invalid.
                mpe = players.nextElement();
                // Entries are compared by identity, so only entries for this exact Player object
                // are removed. Each removal sets box 0 and the match's box to Incorrect.
                if (mpe.getPlayer() == p) {
                    currentSheet.removeEntry(mpe);
                    currentSheet.setInvalid(true);

                    st.changeStatus(0, 1);
                    st.changeStatus(currentSheet.getMatchID() + 2, 1);
                    st.updateStatusIndicators();
                }
            }
        }
    }

    /**
     * Makes a popup tied to a window.
     *
     * @param owner The window to which the popup will be added
     * @param text The popup's text
     * @return The completed popup
     * @see ROPopup#ROPopup( String )
     */
    public Popup makePopup(JFrame owner, String text) {
        Popup pop;
        ROPopup panel;

        panel = new ROPopup(text);
        // The popup is placed at screen position 200, 200.
        pop = popups.getPopup(owner, panel, 200, 200);
        panel.setPartner(pop);

        return pop;
    }

    /**
     * Makes a popup tied to a window in a robust way.
     *
     * @param owner The window to which the popup will be added
     * @param message The popup's message
     * @param choiceOne The first choice button
     * @param choiceTwo The second choice button
     * @return The completed popup
     * @see ROPopup#ROPopup( String, String, String )
     */
    public Popup makePopup(ROFrame owner, String message, String choiceOne, String choiceTwo) {
        Popup pop;
        ROPopup panel;

        panel = new ROPopup(message, choiceOne, choiceTwo);
        pop = popups.getPopup(owner, panel, 200, 200);
        panel.setPartner(pop);
        panel.setOwner(owner);

        return pop;
    }

    /**
     * Makes a popup tied to a window in a robust way.
     *
     * @param owner The window to which the popup will be added
     * @param message The popup's message
     * @param choiceOne The first choice button
     * @param choiceTwo The second choice button
     * @param choiceThree The third choice button
     * @return The completed popup
     * @see ROPopup#ROPopup( String, String, String, String )
     */
    public Popup makePopup(ROFrame owner, String message, String choiceOne, String choiceTwo, String choiceThree) {
        Popup pop;
        ROPopup panel;

        panel = new ROPopup(message, choiceOne, choiceTwo, choiceThree);
        pop = popups.getPopup(owner, panel, 200, 200);
        panel.setPartner(pop);
        panel.setOwner(owner);

        return pop;
    }

    /**
     * Sets the Teamsheet box for the relevant match to state "Incorrect".
     *
     * @param gId The ID of the match
     */
    public void matchOrderInvalid(int gId) {
        st.changeStatus(gId + 2, 1);
    }

    /**
     * Makes a Match Setup window for the requested match.
     *
     * @param gId The ID of the match
     * @see MatchSetupWindow#initialise()
     */
    public void matchSetup(int gId) {

        MatchSetupWindow msw;
        Matchplan plan=null;
        boolean hasCurrent=false;
        Enumeration<Matchplan> matchplans;

        // Refused only when the download worked and found no matches for the club; offline the
        // window still opens.
        if ( !foundMatches && wasDownloadSuccessful() ) {
            makePopup(st, "No matches found for your club in the issue file.").show();
        } else {

            msw=new MatchSetupWindow(this, gId);
            msw.setSubmission(inns);
            matchplans=inns.getMatchplans();

            // Look for an existing match plan for this game
            while (matchplans.hasMoreElements() ) {
                // If several plans share the ID, the last one found is edited.
                Matchplan mplan=matchplans.nextElement();
                if (mplan.getMatchID() ==gId) {
                    hasCurrent=true;
                    plan = mplan;
                }
            }


            if (hasCurrent==true) {
                msw.loadOld(plan);
            }

            if (hasCurrent==false) {
                msw.initialise();
            }
        }
    }

    /**
     * Stores the match plan for this game into the submission.
     *
     * @param gId The ID of the match
     */
    public void matchSetupFinished(int gId) {
        int stat;
        Matchplan verification;
        // The old plan for this match is dropped, along with its fremd qualifications and talent
        // matches, and the box is marked done. The new plan is not stored here.
        disableFremdQualis(gId);
        inns.removeMatchplan(gId);
        st.changeStatus(gId + 2, 3);

        // Now check if the match plans for the later games are still valid
        if (gId < 3) {
            // Talents placed in this match count as earlier games for later matches. So every
            // later match, up to ID 3, whose box shows done is checked again and set to Incorrect
            // if its talent order now fails.
            for (int i = gId + 1; i < maxGames + 1; i++) {
                stat=st.showStatus(i + 2);
                if (stat==3) {
                    try {
                        // A done box with no stored plan is passed over by the catch.
                        verification=inns.getMatchplan(i);
                        if (detectInvalidTalentOrder(verification)) {
                            st.changeStatus(i + 2, 1);
                        }
                    } catch (NullPointerException nullex) {
                        // Ignore possible nullpointerexcs
                    }
                }
            }
        }
    }

    /**
     * Makes a Copy Orders window having the ability to copy and modify orders from other games.
     *
     * @see CopyOrdersWindow#initialise()
     */
    public void openCopyOrdersWindow() {
        CopyOrdersWindow copyWindow;

        copyWindow = new CopyOrdersWindow(this);
        copyWindow.initialise();
    }

    /**
     * Opens a form to define general program options.
     *
     * @see OptionsWindow#initialise()
     */
    public void openOptionsWindow() {
        OptionsWindow optionsWindow= new OptionsWindow(this);
        optionsWindow.initialise();
    }

    /**
     * Opens an empty submission and makes a status window.
     *
     * @see StatusWindow#initialise(Submission)
     */
    public void openSubmission() {
        st = new StatusWindow(this);
        st.initialise(inns);
    }

    /**
     * Reads and parses the issue data.
     *
     * @param name The name of your team
     * @see IssueDataHolder#parseInfo( StringTokenizer )
     */
    public void parseIssueData(String name) {
        StringTokenizer linjen;
        String line;
        FilLeser reader;
        boolean reading;

        // --- Read file from disk
        if ((new File("roiss.dat")).exists()) {
            // Each line is split on '#' and handed to the issue data. Reading stops at the first
            // empty line or at end of file, so anything after a blank line is ignored.
            reader = new FilLeser("roiss.dat");

            reading = true;
            while (reading) {
                line = reader.lesString();
                if (line == null || line.equalsIgnoreCase("")) {
                    reading = false;
                } else {
                    linjen = new StringTokenizer(line, "#");
                    issueData.parseInfo(linjen);
                }
            }

            reader.close();
        }

        // --- Find matches from the issue data
        issueData.findMyMatches(name);

        // Matches are still looked up when roiss.dat is missing, over whatever the issue data
        // already holds.
        if (issueData.numberOfMatches() > 0) { foundMatches = true; }
        hasDerbies = issueData.hasDerbies(name);
    }

    /**
     * Makes a Private Trade window from which you can read and create the private trade text for the submission.
     *
     * @see PrivateTradeWindow#initialise()
     */
    public void privateTrade() {
        PrivateTradeWindow priv;

        priv = new PrivateTradeWindow(this);
        priv.initialise();
    }

    /**
     * Deletes all of the currently submitted bids.
     */
    public void resetBidding() {
        inns.flushGMBids();
        inns.flushTransferBids();
    }

    /**
     * Makes sure that user-submitted Strings do not break code due to containing illegal characters.
     *
     * @param original The orginal String
     * @return The sanitized String, cut to at most 29 characters
     */
    public static String sanitizeString(String original) {
        // Double quote, <, >, # and & all become an apostrophe, then the result is cut to 29
        // characters. Example: a<b&c gives a'b'c, and a 40-character name keeps its first 29. A
        // null argument throws.
        String send = original.replace('"', '\'');
        send = send.replace('<', '\'');
        send = send.replace('>', '\'');
        send = send.replace('#', '\'');
        send = send.replace('&', '\'');

        if (send.length() > 29) {
            send = send.substring(0, 29);
        }

        return send;
    }

    /**
     * Writes the program options to disk
     */
    public void saveOptions() {
        FilSkriver optionsSkriver;
        optionsSkriver=new FilSkriver("options.rod");
        // The write order must match the character positions the constructor reads: cost, age,
        // coached, DP, extra matches, goals, import help.
        optionsSkriver.skrivBoolean(coachShowCost);
        optionsSkriver.skrivBoolean(showAge);
        optionsSkriver.skrivBoolean(showCoached);
        optionsSkriver.skrivBoolean(showDP);
        optionsSkriver.skrivBoolean(showExtraMatches);
        optionsSkriver.skrivBoolean(showGoals);
        optionsSkriver.skrivBoolean(showImportWindowHelp);
        optionsSkriver.close();

    }

    /**
     * Saves the current submission to file.
     * A file chooser opens for choosing a file.
     *
     * @see Submission
     */
    public void saveSubmission() { // Get filename and save.
        File sendfile;

        sendfile = submissionFileChooser();
        if (sendfile != null) { saveSubmissionToFile(sendfile); }

    }

    /**
     * Saves the current submission to a given file.
     *
     * @param filen The file where the submission will be saved.
     * @see Submission
     */
    public void saveSubmissionToFile(File filen) {
        subs.saveSubmission(inns, filen);
    }

    /**
     * Sets the default orders array stored in the current submission.
     *
     * @param defaultArray The new array
     * @see Submission#setDefaultOrders( String[] )
     */
    public void setDefaultOrders(String[] defaultArray) {
        inns.setDefaultOrders(defaultArray);
        newDefaultOrders = true;
    }

    /**
     * Sets the format ID of the submission last loaded.
     *
     * @param format The format ID
     */
    public void setLastLoadedSubmissionFormat(int format) {
        lastLoadedSubmissionFormat = format;
    }

    /**
     * Sets the issue of the submission last loaded.
     *
     * @param issue The issue
     */
    public void setLastLoadedSubmissionIssue(int issue) {
        lastLoadedSubmissionIssue = issue;
    }

    /**
     * Sets the season ID of the submission last loaded.
     *
     * @param season The season ID
     */
    public void setLastLoadedSubmissionSeason(int season) {
        lastLoadedSubmissionSeason = season;
    }

    /**
     * Makes a Sell Players window to mark up player sales.
     *
     * @see SellPlayersWindow#initialise()
     */
    public void sellPlayers() {

        SellPlayersWindow sellw;

        sellw = new SellPlayersWindow(this);
        sellw.initialise();

    }

    /**
     * Sets the text in the Private trade field in the current submission.
     *
     * @param pv The new text
     * @see Submission#setPrivateTrade( String )
     */
    public void setPrivateTrade(String pv) {
        inns.setPrivateTrade(pv);
    }

    /**
     * Sets the text in the Sales Conditions field in the current submission.
     *
     * @param pv The new text
     * @see Submission#setSaleConditions( String )
     */
    public void setSaleConditions(String pv) {
        inns.setSaleConditions(pv);
    }

    /**
     * Marks the submitter version as not current.
     */
    public void setVersionNotCurrent() {
        isVersionCurrent = false;
    }

    /**
     * Returns whether or not the user has chosen to show ages in the submission windows (ex.: Match Setup).
     *
     * @return True if ages are to be shown
     */
    public boolean showAge() {
        return showAge;
    }

    /**
     * Returns whether or not the user has chosen to show coached matches.
     *
     * @return True if coached matches are to be shown
     */
    public boolean showCoached() {
        return showCoached;
    }

    /**
     * Returns whether or not the user has chosen to show coaching costs in the Coaching window.
     *
     * @return True if costs are to be shown
     */
    public boolean showCoachShowCost() {
        return coachShowCost;
    }

    /**
     * Returns whether or not the user has chosen to show development points in the submission windows (ex.: Match Setup).
     *
     * @return True if development points are to be shown
     */
    public boolean showDP() {
        return showDP;
    }

    /**
     * Returns whether or not the user has chosen to show merits for extra matches in the submission windows (ex.: Match Setup).
     *
     * @return True if merits for extra matches are to be shown
     */
    public boolean showExtraMatches() {
        return showExtraMatches;
    }

    /**
     * Returns whether or not the user has chosen to show goals in the submission windows (ex.: Match Setup).
     *
     * @return True if goals are to be shown
     */
    public boolean showGoals() {
        return showGoals;
    }

    /**
     * Returns whether or not the user has chosen to show help for when there is no automatic import in the Import window.
     *
     * @return True if help is to be shown
     */
    public boolean showImportWindowHelp() {
        return showImportWindowHelp;
    }

    /**
     * Shows the status of a requested window, as registered in StatusWindow.
     *
     * @param id the ID of the window, according to constants declared in class StatusWindow
     * @return The status
     */
    public int showStatus(int id) {
        return st.showStatus(id);
    }

    /**
     * Starts the Rosedale submitter.
     *
     * @see MakeGame
     */
    public void startIt() {
        MakeGame spill;
        String title;

        title = "Rosedale Submitter ".concat(getVersionText()).concat(": Import team sheet");
        spill = new MakeGame(this, title);
        spill.initialise();
    }

    /**
     * Opens a Status window and tells it to show information on the loaded submission.
     *
     * @see StatusWindow#initialise(Submission)
     */
    public void subImported() {
        st = new StatusWindow(this);
        st.initialise(inns);
    }

    /**
     * Chooses a file to open or save a submission.
     *
     * @return The file and path name.
     */
    public File submissionFileChooser() {
        File svar;
        String sendfile = "";
        int dot = 0;

        svar = chooseFilename();
        if (svar != null) {
            sendfile = svar.getAbsolutePath(); // Sets the file name string
            // Only a dot after the last path separator and before the last character starts an
            // extension, so a dot in a folder name or a trailing dot does not count.
            String extension = "";

            // Detect file extension
            dot = sendfile.lastIndexOf('.');

            // Only a dot within the file name itself starts an extension
            if (dot > 0 && dot > sendfile.lastIndexOf(File.separatorChar) && dot < sendfile.length() - 1) { // Extract extension
                extension = sendfile.substring(dot + 1).toLowerCase();
            }

            // The identity test holds only while extension is still the initial literal, since a
            // found extension always has at least one character. Examples: report becomes
            // report.rsu, report.txt becomes report.rsu, and REPORT.RSU is kept as it is.
            if (extension == "") { // No file extension found, add rsu
                sendfile = sendfile + ".rsu";
            } else if (!extension.equals("rsu")) { // No rsu extension, change file extension
                sendfile = sendfile.substring(0, dot + 1).concat("rsu");
            }

            svar = new File(sendfile);
        }
        return svar;
    }

    /**
     * Writes out the submission string and makes a submission window in order to transmit your orders.
     *
     * @see SubmitWindow#initialise()
     */
    public void submitOrders() {
        SubmitWindow subi;
        WriteOutSubmission wos;

        // When allOkay fails it has already shown a popup, and nothing is written.
        if (allOkay()) {
            wos = new WriteOutSubmission(inns, this);
            subi = new SubmitWindow(wos.getWholeText());
            subi.initialise();
        }
    }

    /**
     * Parses team data from text and imports it.
     *
     * @param pattern The regular expression for the team data
     * @param text The team data
     * @param frame The frame for error popups
     * @return True if successful
     */
    public boolean teksten(String pattern, String text, JFrame frame) {
        Pattern p;
        Matcher matcher;
        int laps, countDown, playerID;
        laps = 0;

        // Group numbers below refer to the pattern supplied by the caller: 2 and 3 for the club, 4
        // money, 5 VP, 6 talents, 7 the expected number of players, 12 to 30 player fields.
        // Numeric groups must hold digits or parseInt throws.
        p = Pattern.compile(pattern, Pattern.MULTILINE);
        matcher = p.matcher(text);

        // Empty club in case no club can be loaded.
        klubben = new Club();
        // The club is replaced by an empty one before matching, so a text with no match leaves no
        // earlier club in place.
        countDown = 0;
        playerID = 1;

        // Header fields are read from the first match only. Every match that has group 12 adds a
        // player, with IDs counting up from 1.
        while (matcher.find()) {
            // Header/footer
            if (laps == 0) { // --- Header info
                // Club info
                klubben = new Club(this, matcher.group(2), matcher.group(3));

                // Monetary info
                klubben.setMoney(Integer.parseInt(matcher.group(4)));
                klubben.setVP(matcher.group(5));
                klubben.setTalents(Integer.parseInt(matcher.group(6)));
                countDown = Integer.parseInt(matcher.group(7));
                // --- end Header info
            }

            // Player info.
            laps++;
            if (matcher.group(12) != null) {
                Player player = new Player(matcher.group(12));
                player.setID(playerID);
                playerID++;
                player.setPositions(matcher.group(13));
                player.setAge(matcher.group(14));
                player.setSkill(Integer.parseInt(matcher.group(15)));
                player.setPotential(Integer.parseInt(matcher.group(16)));
                player.setDP(Integer.parseInt(matcher.group(17)));
                player.setGoals(Integer.parseInt(matcher.group(18)));

                // Optional entries section
                if (matcher.group(21) != null) {
                    player.setCoachingCosts(matcher.group(21));
                }
                if (matcher.group(22) != null) {
                    player.setExtraMatches(matcher.group(22));
                }
                if (matcher.group(24) != null) {
                    player.setSuspension(Integer.parseInt(matcher.group(24)));
                }
                if (matcher.group(26) != null) {
                    player.setPlayedIn(Integer.parseInt(matcher.group(26)));
                }
                if (matcher.group(28) != null) {
                    player.setTradeSuspension(Integer.parseInt(matcher.group(28)));
                }
                if (matcher.group(29) != null) {
                    player.setNLValue(Integer.parseInt(matcher.group(29)));
                }
                if (matcher.group(30) != null) {
                    player.setTradeValue(Integer.parseInt(matcher.group(30)));
                }
                klubben.addPlayer(player);
                // countDown starts at the header's player count and must land on exactly 0.
                // Example: a header of 22 with 21 player matches leaves 1, so the import fails
                // with a popup.
                countDown--;
            }
        } // End while
        // No match at all returns false without a popup.
        if ( laps == 0) {
            return false;
        } else {
            if (countDown != 0) {
                makePopup(frame, "Error: Wrong number of players!").show();
                return false;
            } else {
                // Only a complete player list goes on to the online import.
                importSub(1);
                return true;
            }
        }
    }

    /**
     * Sets the group for showing ages in the submission windows (ex.: Match Setup).
     *
     * @param value True if ages are to be shown
     */
    public void toggleShowAge(boolean value) {
        showAge = value;
    }

    /**
     * Sets the group for showing coached matches in the submission windows (ex.: Match Setup).
     *
     * @param value True if coached matches are to be shown
     */
    public void toggleShowCoached(boolean value) {
        showCoached = value;
    }

    /**
     * Sets the group for showing coaching costs in the Coaching window.
     *
     * @param value True if coaching costs are to be shown
     */

    public void toggleCoachShowCost(boolean value) {
        coachShowCost=value;
    }

    /**
     * Sets the group for showing development points in the submission windows (ex.: Match Setup).
     *
     * @param value True if development points are to be shown
     */
    public void toggleShowDP(boolean value) {
        showDP = value;
    }

    /**
     * Sets the group for showing goals in the submission windows (ex.: Match Setup).
     *
     * @param value True if goals are to be shown
     */
    public void toggleShowGoals(boolean value) {
        showGoals = value;
    }

    /**
     * Sets the group for showing merits for extra matches in the submission windows (ex.: Match Setup).
     *
     * @param value True if merits for extra matches are to be shown
     */
    public void toggleShowExtraMatches(boolean value) {
        showExtraMatches = value;
    }

    /**
     * Sets the group for showing help for when there is no automatic import in the Import window.
     *
     * @param value True if help is to be shown
     */
    public void toggleShowImportWindowHelp(boolean value) {
        showImportWindowHelp = value;
    }

    /**
     * Makes a Train Players window to set the training orders for all players.
     *
     * @see CoachingWindow#initialise()
     */
    public void train() {
        CoachingWindow trainW;

        trainW = new CoachingWindow(this);
        trainW.initialise();

    }

    /**
     * Validates a download
     *
     * @param code The validation code
     */
    public void validateDownload(int code) {
        // Only the exact code sets the flag, and nothing in this class clears it. One matching
        // call therefore keeps every download-dependent check on for the rest of the run.
        if (code == downloadValidation) {
            downloadSuccessful = true;
        }
    }

    /**
     * Returns whether the downloading of issue data was successful.
     *
     * @return True if downloading of issue data was successful
     */
    public boolean wasDownloadSuccessful() {
        return downloadSuccessful;
    }

    /**
     * Makes an instance of the program.
     *
     * @param args Optional parameters passed to the program
     */
    public static void main(String[] args) {
        Rosedale program = new Rosedale();
        // The issue data is fetched before the first window opens, so roiss.dat is in place by the
        // time an import parses it.
        program.downloadIssueData();
        program.startIt();
    }
}
