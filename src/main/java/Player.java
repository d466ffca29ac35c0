import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class for Player objects. Contains functions for accessing data for individual players.
 */
public class Player {
	/**
	 * Stored as given by setName; the named constructor and rename pass it through
	 * Rosedale.sanitizeString first.
	 */
	private String navn;
	/**
	 * Null until setPositions is called, so canPlayField and playsPosition throw
	 * NullPointerException before that.
	 */
	private String positions;
	private String age;
	private int id;
	/**
	 * Kept in step with age by setAge and setNumericAge. A value either setter does not recognise
	 * leaves the other field as it was.
	 */
	private int numericage;
	private int skill;
	private int potential;
	private int DP;
	private int goals;
	private int halfVPCost;
	private int defmatches;
	private int midmatches;
	private int fwdmatches;
	private int suspension;
	private int tradesuspension;
	private int playedin;
	private int nlvalue;
	private int tradevalue;

	private boolean beingCoached;

	private Vector<FremdQual> fremdqualis;

	/**
	 * Only entries whose isActive() is true are counted by gotHisFourMatchesNow and
	 * isNewlyQualified.
	 */
	private Vector<TalentMatch> talentmatches;

	/**
	 * Constructor for player.
	 */
	public Player(){
		super();
		beingCoached=false;
		fremdqualis=new Vector<FremdQual>();
		talentmatches=new Vector<TalentMatch>();
	}

	/**
	 * Constructor for player.
	 * @param name: player name.
	 */
	public Player(String name) {
		super();
		navn=Rosedale.sanitizeString(name);
		beingCoached=false;
		fremdqualis=new Vector<FremdQual>();
		talentmatches=new Vector<TalentMatch>();
	}

	/**
	 * Add a Fremd qualification
	 * @param fq
	 */
	public void addFremdQual(FremdQual fq) {
		fremdqualis.add(fq);
	}
	
	/**
	 * Add a talent that has played on Fremd
	 * @param match
	 */
	public void addTalentMatch(TalentMatch match) {
		talentmatches.add(match);
	}


	/**
	 * checks if a player can play field
	 * @return true if he can, false otherwise.
	 */
	public boolean canPlayField(){
		// A player whose list holds only "G" returns false.
		if(positions.contains("S")) return true;
		if(positions.contains("D")) return true;
		if(positions.contains("M")) return true;
		if(positions.contains("F")) return true;
		return false;
	}

	/**
	 * Flags a player as being coached.
	 */
	public void coach(){
		beingCoached=true;
	}

	/**
	 * Remove coaching flag from player.
	 */
	public void dontCoach(){
		beingCoached=false;
	}

	/**
	 * Get age
	 * @return the age, a roman numeral like "IX"
	 */
	public String getAge() {
		return age;
	}

	/**
	 * Get defense points
	 * @return DP
	 */
	public int getDP() {
		return DP;
	}

	/**
	 * Get a string of his extra matches
	 * @return extra matches
	 */
	public String getExtraMatches() {
		// No separator between entries. For example, defmatches 2 and fwdmatches 1 give "D:2F:1",
		// and all zero gives "". setExtraMatches reads this format back.
		String lagtil="";
		if(defmatches>0) lagtil=lagtil.concat("D:"+String.valueOf(defmatches));
		if(midmatches>0) lagtil=lagtil.concat("M:"+String.valueOf(midmatches));
		if(fwdmatches>0) lagtil=lagtil.concat("F:"+String.valueOf(fwdmatches));
		return lagtil;
	}

	/**
	 * Get number of extra matches
	 * @param posisjon: position (3=defense, 4=midfield, 5=forward)
	 * @return extra matches
	 */
	public int getExtraMatches(int posisjon){
		// Codes 1, 2 and any other value return 0.
		if(posisjon==3) return defmatches;
		if(posisjon==4) return midmatches;
		if(posisjon==5) return fwdmatches;
		return 0;
	}

	/**
	 * Get number of goals
	 * @return goals
	 */
	public int getGoals() {
		return goals;
	}

	/**
	 * Get half cost of coaching
	 * @return halfVPCost
	 */
	public int getHalfCoachingCosts() {
		return halfVPCost;
	}

	/**
	 * Get ID
	 * @return ID
	 */
	public int getID() {
		return id;
	}

	/**
	 * Get player name
	 * @return navn
	 */
	public String getName(){
		return this.navn;
	}

	/**
	 * Get his value in the NL market
	 * @return NL value
	 */
	public int getNLValue() {
		return nlvalue;
	}

	/**
	 * Get player age as a number
	 * @return numeric age
	 */
	public int getNumericAge() {
		return numericage;
	}

	/**
	 * Get number of matches played in
	 * @return number of matches played in
	 */
	public int getPlayedIn() {
		return playedin;
	}

	/**
	 * Get position list
	 * @return positions list
	 */
	public String getPositions() {
		return positions;
	}

	/**
	 * Get player potential
	 * @return potential
	 */
	public int getPotential() {
		return potential;
	}

	/**
	 * Get player skill
	 * @return skill
	 */
	public int getSkill() {
		return skill;
	}

	/**
	 * Get player suspension
	 * @return his suspension
	 */
	public int getSuspension() {
		return suspension;
	}

	/**
	 * Get trade suspension of player
	 * @return tradesuspension
	 */
	public int getTradeSuspension() {
		return tradesuspension;
	}

	/**
	 * Get trade value
	 * @return trade value
	 */
	public int getTradeValue() {
		return tradevalue;
	}

	/**
	 * Check if he will have played his four matches
	 * @param matchNr: the matchnumber to check for
	 * @return if he will have played his four matches by then
	 */
	public boolean gotHisFourMatchesNow(int matchNr){
		// True only if the four-match mark is crossed by pending matches. Already above 3 returns
		// false. Example: playedin 2 with active matches 5 and 7: matchNr 8 gives 4, true; matchNr
		// 6 gives 3, false.
		int totalt=playedin;
		if(totalt>3) return false;
		Enumeration<TalentMatch> enumeration=talentmatches.elements();
		TalentMatch talent=null;
		while(enumeration.hasMoreElements()){
			talent=enumeration.nextElement();
			if(!talent.isActive()) continue;
			if(matchNr>talent.getMatchID()) totalt++;
		}
		if(totalt>3) return true;
		return false;
	}

	/**
	 * Get his coach status
	 * @return if he's being coached
	 */
	public boolean isBeingCoached() {
		return beingCoached;
	}

	/**
	 * check if he's newly qualified for his position. This includes any and all Fremd qualis that are on the way.
	 * @param position
	 * @param matchnr
	 * @return newly qualified
	 */
	public boolean isNewlyQualified(int position,int matchnr){
		// Same pattern with a threshold above 5, counting only qualifications for this position.
		// Example: 4 extra matches plus active qualifications with IDs 3 and 4, matchnr 5 gives 6,
		// true.
		int totalt=getExtraMatches(position);
		if(totalt>5) return false;
		Enumeration<FremdQual> enumeration=fremdqualis.elements();
		FremdQual fq=null;
		while(enumeration.hasMoreElements()){
			fq=enumeration.nextElement();
			if(fq.getPosition()!=position) continue;
			if(!fq.isActive()) continue;
			if(matchnr>fq.getMatchID()) totalt++;
		}
		if(totalt>5) return true;
		return false;
	}

	/**
	 * check if the player can play a given position
	 * @param position: 1 for goalkeeper, 2 for striker, 3 for defender, 4 for mid, 5 for fwd
	 * @return if he can play that position
	 */
	public boolean playsPosition(int position){
		// Codes 1 to 5 map to G, S, D, M, F; any other code returns false.
		if(position==1&&positions.contains("G")) return true;
		if(position==2&&positions.contains("S")) return true;
		if(position==3&&positions.contains("D")) return true;
		if(position==4&&positions.contains("M")) return true;
		if(position==5&&positions.contains("F")) return true;
		return false;
	}

	/**
	 * check if the player can play a given position
	 * @param position: S for striker, D for defender, M for midfielder, F for forward
	 * @return if he can play that position
	 */
	public boolean playsPosition(String position){
		// Substring test, so a multi-letter argument matches only if it appears contiguously in
		// the list.
		if(positions.contains(position)) return true;
		return false;
	}

	/**
	 * The player introduces himself.
	 */
	public void present(){
		System.out.println("Hi! I'm "+navn+". Who are you? I've played "+defmatches+" times in defense, "+midmatches+" in midfield, and even "+fwdmatches+" up front!");
	}

	/**
	 * Rename.
	 * @param nyttNavn
	 */
	public void rename(String nyttNavn){
		navn=Rosedale.sanitizeString(nyttNavn);
	}

	/**
	 * set age as a Roman numeral
	 * @param string
	 */
	public void setAge(String string) {
		// An unrecognised string still replaces age but leaves numericage at its previous value.
		age = string;
		if (age.equals("ap")) numericage = 0;
		if (age.equals("sb")) numericage = -1;
		if (age.equals("I")) numericage = 1;
		if (age.equals("II")) numericage = 2;
		if (age.equals("III")) numericage = 3;
		if (age.equals("IV")) numericage = 4;
		if (age.equals("V")) numericage = 5;
		if (age.equals("VI")) numericage = 6;
		if (age.equals("VII")) numericage = 7;
		if (age.equals("VIII")) numericage = 8;
		if (age.equals("IX")) numericage = 9;
		if (age.equals("X")) numericage = 10;
	}

	/**
	 * Set coaching cost; stored doubled as the half coaching cost
	 * @param string
	 */
	public void setCoachingCosts(String string) {
		// Example: "1.5" stores 3 and "1.25" stores 2 (truncated). A non-numeric string throws
		// NumberFormatException.
		setHalfCoachingCosts((int) (2 * Double.parseDouble(string)));
	}

	/**
	 * set DP
	 * @param i
	 */
	public void setDP(int i) {
		DP = i;
	}

	/**
	 * set extra matches
	 * @param string
	 */
	public void setExtraMatches(String string) {
		Pattern pattern=Pattern.compile("((\\w):(\\d+))");
		Matcher matcher=pattern.matcher(string);
		String posisjon;
		int matchantal;
		while(matcher.find()){
			posisjon=matcher.group(2);
			matchantal=Integer.parseInt(matcher.group(3));
			if(posisjon.equals("D")) defmatches=matchantal;
			if(posisjon.equals("M")) midmatches=matchantal;
			if(posisjon.equals("F")) fwdmatches=matchantal;
		}
	}

	/**
	 * Set number of goals
	 * @param i
	 */
	public void setGoals(int i) {
		goals = i;
	}

	/**
	 * Set half cost for coaching the player
	 * @param i
	 */
	public void setHalfCoachingCosts(int i) {
		halfVPCost = i;
	}

	/**
	 * Set ID
	 * @param i
	 */
	public void setID(int i) {
		id = i;
	}

	/**
	 * Set value in the NL market
	 * @param i
	 */
	public void setNLValue(int i) {
		nlvalue = i;
	}

	/**
	 * Set name
	 * @param string
	 */
	public void setName(String string) {
		navn = string;
	}

	/**
	 * Set numeric age
	 * @param i
	 */
	public void setNumericAge(int i) {
		// Values outside -1 to 10 leave age unchanged.
		numericage = i;
		if (numericage == 0) age = "ap";
		if (numericage == -1) age = "sb";
		if (numericage == 1) age = "I";
		if (numericage == 2) age = "II";
		if (numericage == 3) age = "III";
		if (numericage == 4) age = "IV";
		if (numericage == 5) age = "V";
		if (numericage == 6) age = "VI";
		if (numericage == 7) age = "VII";
		if (numericage == 8) age = "VIII";
		if (numericage == 9) age = "IX";
		if (numericage == 10) age = "X";
	}

	/**
	 * Set number of matches played in
	 * @param i
	 */
	public void setPlayedIn(int i) {
		playedin = i;
	}

	/**
	 * Set position list for player
	 * @param string
	 */
	public void setPositions(String string) {
		positions = string;
		// The default applies only while no cost is set, so setCoachingCosts must run before
		// setPositions for its value to be kept. Exactly "G" or any list with S gives 4; anything
		// else, including "GD", gives 2.
		if(halfVPCost==0){
			if(this.positions.equals("G")) this.halfVPCost=4;
			if(this.positions.contains("S")) this.halfVPCost=4;
			if(this.halfVPCost==0) this.halfVPCost=2;
		}
	}

	/**
	 * Set potential
	 * @param i
	 */
	public void setPotential(int i) {
		potential = i;
	}

	/**
	 * Set skill
	 * @param i
	 */
	public void setSkill(int i) {
		skill = i;
	}

	/**
	 * Set suspension
	 * @param i
	 */
	public void setSuspension(int i) {
		suspension = i;
	}

	/**
	 * Set trade suspension
	 * @param i
	 */
	public void setTradeSuspension(int i) {
		tradesuspension = i;
	}

	/**
	 * Set trade value
	 * @param i
	 */
	public void setTradeValue(int i) {
		tradevalue = i;
	}


}
