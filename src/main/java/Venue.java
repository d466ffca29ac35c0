/**
 * Pairs a game id with a venue code.
 */
public class Venue {

    private int gameid;
    private int venue; // 1 = home

    /**
     * Creates an empty object.
     */
    public Venue() {
    }

    /**
     * Sets only the venue code, so the game id stays 0.
     */
    public Venue(int which) {
        venue = which;
    }

    public Venue(int n, int which) {
        gameid = n;
        venue = which;
    }

    public int getGameID() {
        return gameid;
    }

    public int getWhere() {
        return venue;
    }

    /**
     * Any code but 1, including the empty constructor's 0, counts as away.
     */
    public boolean isHome() {  // True, otherwise away
        if (venue == 1) {
            return true;
        }
        return false;
    }

    public void setVenue(int which) {
        venue = which;
    }

}
