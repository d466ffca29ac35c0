import java.util.Enumeration;
import java.util.Vector;

/**
 * This class is a container for all the actions that a user
 * wants to take in trying to compose a 'menu card' for a
 * challenged league.
 *
 */
public class Submission {

    /**
     * Never empty or null: the constructor starts it as a single space, and setBroadcast turns
     * null or "" into one too.
     */
    private String broadcast; // The text that we will sell up-front

    private Vector<Player> discoverThese; // Scouting assignments
    /**
     * Set here rather than in the constructor; setCoach can later swap in a caller's vector, whose
     * changes then show up here.
     */
    private Vector<Player> coachThese = new Vector<Player>(); // Coaching assignments
    private Vector<Matchplan> matchplans; // Lineups of players for games
    private Vector<Venue> matchvenues; // Home or away venues for games

    private Vector<PlayerBid> gmbids; // List of bids for GMs, ignore
    private Vector<PlayerBid> transferbids; // List of bids for players sold on transfermarket, ignore

    private String purchaseConditions; // a comment on what you want to buy, ignore
    /**
     * Not set in the constructor, so getSaleConditions returns null until setSaleConditions or
     * flushComments is called.
     */
    private String saleConditions; // ignore

    private Vector<PlayerSale> sales; // List of players that we want to sell, ignore

    private String privateTrade; // All communication with other party, ignore 
    private String[] defaultOrders;

    /**
     * Constructs an empty submission, which must be
     * filled up with orders from a user.
     * All of the collections start out empty.
     */
    public Submission() {
        discoverThese = new Vector<Player>();
        matchplans = new Vector<Matchplan>();
        broadcast = " ";
        matchvenues = new Vector<Venue>();

        gmbids = new Vector<PlayerBid>();
        transferbids = new Vector<PlayerBid>();
        purchaseConditions = "";

        sales = new Vector<PlayerSale>();

        privateTrade = "";
        // Starts as one empty order, so callers reading index 0 find a value before
        // setDefaultOrders is called.
        defaultOrders = new String[1];
        defaultOrders[0] = "";
    }

    /**
     * Receives a new PlayerBid and appends it to the rest of the
     * buying orders consisting of bids at GMs.
     *
     * @param p The PlayerBid object to be added
     */
    public void addGMBid(PlayerBid p) {
        gmbids.add(p);
    }

    /**
     * Receives a new PlayerBid and appends it to the rest of the
     * buying orders consisting of bids for a transfer-listed player
     *
     * @param p The PlayerBid object to be added
     */
    public void addTransferBid(PlayerBid p) {
        transferbids.add(p);
    }
    
    /**
     * The entry for describing which players you want to sell
     * is used immediately after a list of players have been
     * added to the sales, in a separate structure from them.
     * This is useful to describe what we would want, for example,
     * in a swap for some of the players in the sales vector.
     *
     * @param comm  The going-out comment
     */
    public void setSaleConditions(String comm) {
        saleConditions = comm;
    }
    
    /**
     * Retrieves a reference to the string for
     * describing one's sell aspirations.
     *
     * @return The user's comment on things wanted buy selling his/her players
     */
    public String getSaleConditions() {
        return saleConditions;
    }

    /**
     * Sometimes we want to start anew with a buy list.
     */
    public void flushGMBids() {
        gmbids.clear();
    }

    /**
     * This clears out all comments at once, both the buy and sell ones.
     */
    public void flushComments() {
        saleConditions = "";
        purchaseConditions = "";
    }

    /**
     * This empties the sell list of players
     * on the market.
     */
    public void flushSales() {
        sales.clear();
    }

    /**
     * If we need to empty the buylist for
     * players on the market, we use this method.
     */
    public void flushTransferBids() {
        transferbids.clear();
    }
    
    /**
     * This method returns the GM-related bid orders.
     *
     * @return An enumeration of PlayerBid objects
     */
    public Enumeration<PlayerBid> getGMBids() {
        return gmbids.elements();
    }
    
    /**
     * This method returns a private message.
     *
     * @return a private message.
     */
    public String getPrivateTrade() {
        return privateTrade;
    }

    /**
     * This method returns the text describing
     * which players one wants on the open market.
     *
     * @return a user- written comment on stated purchases.
     */
    public String getPurchaseConditions() {
        return purchaseConditions;
    }
    
    /**
     * This method returns the PlayerSale objects.
     *
     * @return An enumeration of PlayerSale objects
     */
    public Enumeration<PlayerSale> getSales() {
        return sales.elements();
    }
    
    /**
     * This method returns the PlayerBid objects.
     *
     * @return An enumeration of PlayerBid objects
     */
    public Enumeration<PlayerBid> getTransferBids() {
        return transferbids.elements();
    }

    public void addCoach(Player p) {
        // Adding the same player twice (by equals) keeps only one entry, so the assignment is
        // listed once.
        if (!coachThese.contains(p)) {
            coachThese.add(p);
        }
    }

    public void addDiscovery(Player p) {
        if (!discoverThese.contains(p)) {
            discoverThese.add(p);
        }
    }

    public void addMatchplan(Matchplan m) {
        // Removing before adding matters: the other order would drop the new plan along with the
        // old one. This keeps at most one plan per match ID.
        removeMatchplan(m.getMatchID());
        matchplans.add(m);
    }

    /**
     * Nothing stops a player from being listed for sale more than once.
     */
    public void addSale(Player p, boolean transfershop, int valg) {
        PlayerSale ps = new PlayerSale();
        ps.setPlayer(p);
        ps.setToNL(transfershop);
        ps.setValg(valg);
        sales.add(ps);
    }

    /**
     * Venues are simply appended, so the same game can hold more than one venue.
     */
    public void addVenue(Venue v) {
        matchvenues.add(v);
    }

    public void flushVenues() {
        // Swaps in a new vector instead of clearing it, so enumerations already handed out still
        // walk the old venues.
        matchvenues = new Vector<Venue>();
    }
    
    public String getBroadcast() {
        return broadcast;
    }
    
    public Enumeration<Player> getCoach() {
        return coachThese.elements();
    }

    public Enumeration<Player> getDiscoveries() {
        return discoverThese.elements();
    }
    
    /**
     * Returns the last plan with this match ID, or null if none. addMatchplan keeps IDs unique, so
     * at most one matches.
     */
    public Matchplan getMatchplan(int mID) {
        Matchplan result = null;
        for (int i = 0; i < matchplans.size(); i++) {
            Matchplan m = matchplans.get(i);
            if (m.getMatchID() == mID) {
                result = m;
            }
        }
        return result;
    }
    
    public Enumeration<Matchplan> getMatchplans() {
        return matchplans.elements();
    }
    
    public Enumeration<Venue> getVenues() {
        return matchvenues.elements();
    }

    public void removeAllDiscoveries() {
        discoverThese.clear();
    }

    public void removeCoach(Player p) {
        coachThese.remove(p);
    }

    public void removeDiscovery(Player p) {
        discoverThese.remove(p);
    }

    public void removeMatchplan(int mID) {
        Enumeration<Matchplan> melements = matchplans.elements();
        while (melements.hasMoreElements()) {
            Matchplan m = melements.nextElement();
            if (m.getMatchID() == mID) {
                // Each removed plan is told it was overwritten before it leaves the list.
                m.overwritten();
                matchplans.remove(m);
            }
        }
    }

    /**
     * Removes only the first entry equal to ps; a missing entry is ignored.
     */
    public void removeSale(PlayerSale ps) {
        sales.remove(ps);
    }

    public void removeTransferBid(PlayerBid pb) {
        transferbids.remove(pb);
    }

    public void setBroadcast(String s) {
        if (s == null || s.equals("")) {
            s = " ";
        }
        broadcast = s;
    }

    public void setCoach(Vector<Player> coa) {
        coachThese = coa;
    }
    
    public void setPrivateTrade(String pt) {
        privateTrade = pt;
    }

    /**
     * The entry for describing which players you want to buy
     * is used immediately after a list of players have been
     * added to the purchase bid vector, because in a separate
     * structure, we can describe what that we will buy (or swap for)
     * the players we have added (if any).
     *
     * @param comm  The coming-in comment
     */
    public void setPurchaseConditions(String comm) {
        purchaseConditions = comm;
    }

    public void setDefaultOrders(String[] defs) {
        defaultOrders = defs;
    }

    /**
     * Returns the stored array itself, so changes made by the caller change these orders.
     */
    public String[] getDefaultOrders() {
        return defaultOrders;
    }

}
