public class TransferlistedPlayer extends Player {

    /**
     * Starts as a single space, so getMisc never returns null before setMisc is called.
     */
    private String misc = " ";
    /**
     * Stays 0 until one of the setters is called.
     */
    private int minimumBid;
    private int originalLotNr;

    /**
     * Appends a comment to this player.
     * @param misc the comment
     */
    public void setMisc(String misc) {
        this.misc = misc;
    }

    /**
     * Returns the comment to this player.
     * @return the comment
     */
    public String getMisc() {
        return misc;
    }

    /**
     * Returns the minimum bid that has
     * been set to this player.
     * @return the minimum bid
     */
    public int getMinimumBid() {
        return minimumBid;
    }

    /**
     * Sets the minimum bid for this player.
     * @param minimumBid the minimum bid
     */
    public void setMinimumBid(int minimumBid) {
        this.minimumBid = minimumBid;
    }

    /**
     * Sets the minimum bid according to a String.
     * @param s the minimum bid as text
     */
    public void setMinimumBid(String s) {
        // Throws NumberFormatException for null, empty, spaced or non-numeric text. The previous
        // minimum bid is then kept.
        this.minimumBid = Integer.parseInt(s);
    }

    /**
     * Sets the original lot number of this player.
     * @param originalLotNr the original lot number
     */
    public void setOriginalLotNr(int originalLotNr) {
        this.originalLotNr = originalLotNr;
    }

    /**
     * Returns the original lot number of this player.
     * @return the original lot number
     */
    public int getOriginalLotNr() {
        return originalLotNr;
    }

}
