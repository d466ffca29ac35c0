/**
 * Holds a match's home id, away id, matchday and interior id as public fields, which the getters
 * return unchanged.
 */
public class TemplateMatch {

    public int homeid;
    public int awayid;
    public int matchday;
    public int interiorid;

    /**
     * Leaves every field at 0.
     */
    public TemplateMatch() {
    }

    public TemplateMatch(int hid, int aid, int mday, int mj) {
        homeid = hid;
        awayid = aid;
        matchday = mday;
        interiorid = mj;
    }

    public int getHomeID() {
        return homeid;
    }

    public int getAwayID() {
        return awayid;
    }

    public int getMatchday() {
        return matchday;
    }

    public int getInteriorID() {
        return interiorid;
    }

}
