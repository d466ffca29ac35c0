/**
 * The player bid.
 */
public class PlayerBid {

	private String navn;
	private int bud;
	private int lotnr;
	private int orglotnr;

	/**
	 * Empty bid
	 */
	public PlayerBid() {
		super();
		// -1 marks a bid with no amount and no lot. orglotnr stays 0 in both constructors until
		// setOriginalLotNr.
		bud = -1;
		lotnr = -1;
	}

	/**
	 * Constructor for a bid
	 * @param nummer
	 * @param navn
	 * @param bud
	 */
	public PlayerBid(int nummer, String navn, int bud) {
		this.bud = bud;
		this.navn = navn;
		lotnr = nummer;
	}

	/**
	 * The name of this bid
	 * @return navn
	 */
	public String getName() {
		return navn;
	}

	/**
	 * The bid itself
	 * @return bud
	 */
	public int getBid() {
		return bud;
	}

	/**
	 * Get the lot number associated with the bid
	 * @return lot number
	 */
	public int getLotNr() {
		return lotnr;
	}

	public void setName(String string) {
		navn = string;
	}

	public void setBid(int i) {
		bud = i;
	}

	public void setLotNr(int i) {
		lotnr = i;
	}

	public int getOriginalLotNr() {
		return orglotnr;
	}

	public void setOriginalLotNr(int i) {
		orglotnr = i;
	}
}
