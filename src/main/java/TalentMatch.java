/**
 * Records one player for one match id, with an active flag that overwritten and resurrect switch
 * and a crucial flag that setCrucial and setNotCrucial switch.
 */
public class TalentMatch {

    private Player player;
    private int matchid;
    private boolean active;
    private boolean crucial;

    /**
     * Leaves the player null, the match id 0 and both flags false, so such an object reports
     * itself inactive.
     */
    public TalentMatch() {
    }

    public TalentMatch(Player p, int m) {
        player = p;
        matchid = m;
        active = true;
        crucial = false;
    }

    public int getMatchID() {
        return matchid;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCrucial() {
        return crucial;
    }

    public void overwritten() {
        active = false;
    }

    public void resurrect() {
        active = true;
    }

    public void setCrucial() {
        crucial = true;
    }

    public void setNotCrucial() {
        crucial = false;
    }
}
