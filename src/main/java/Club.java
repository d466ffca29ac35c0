import java.util.Enumeration;
import java.util.Vector;

/**
 * This class is a representation of the club being managed. It's
 * basically a wrapper, holding certain club-specific stats (such
 * as balance) and all the players.
 */
public class Club {

	private String navn;                          // Navn pa klubb
	private String eier;                          // Navn pa eier
	private Vector<Player> spillere;                     // Vectorliste med alle spillere
	private Vector<Player> nyetalenter;			 // Nye talenter
	private int money;                            // Pengar
	private int talents;                          // Talenter
	private int halfVP;                           // HalvVP
	private int originalHalfVP;     // Originale halve VP
	/**
	 * The fields stay at null or 0 unless the named constructor is used. Most methods need its
	 * vectors and Rosedale.
	 */
	private Rosedale rosed;                 // Hovedprogrammet

	
	/**
	 * Creates an empty club.
	 */
	public Club() {
		
	}
	
	/**
	 * We need to know which Rosedale this belongs to, name of the
	 * club and name of the manager. Also creates the player vectors.
	 */
	public Club(Rosedale rosed, String navn, String eier) {
		this.rosed = rosed;
		spillere = new Vector<Player>();
		nyetalenter = new Vector<Player>();
		this.navn = Rosedale.sanitizeString(navn);
		this.eier = Rosedale.sanitizeString(eier);
	}
	
		
	
	/**
	 * Adds a player to the fresh talents only, not to the regular players.
	 * @param talent is the talent being added
	 */
	public void addFreshTalent(Player talent) {
		nyetalenter.add(talent);
	}	
		
	/**
	 * Adds a certain amount of money to the bank of the club.
	 * 
	 * @param money
	 *            is the amount of being added
	 */
	public void addMoney(int money) {
		this.money = this.money + money;
	}

	/**
	 * Legger til spilleren dersom den ikke allerede er i klubben.
	 */
	public void addPlayer(Player spiller) {
		// Vector.contains uses equals, so adding the same player again leaves the list unchanged.
		if (!spillere.contains(spiller)) {
			spillere.add(spiller);
		}
	}

	/**
	 * Finds a given player by name. NB! Searches both fresh talents and regular players!
	 * 
	 * @param input
	 *            is the name of the player
	 * @return the actual player.
	 */
	public Player findPlayer(String input) {
		Player curPlayer;
		Player result = null;
		boolean found = false;
		// getPlayers already includes fresh talents, so a talent is found by this first loop. A
		// match is exact and case-sensitive, and the last match wins. Returns null if nothing
		// matches.
		Enumeration<Player> playerlist = getPlayers();
		while (playerlist.hasMoreElements()) {
			curPlayer = playerlist.nextElement();
			if (input.equals(curPlayer.getName())) {
				result = curPlayer;
				found = true;
			}
		}
		if (!found) {
			Enumeration<Player> talents = getFreshTalent();
			while (talents.hasMoreElements()) {
				curPlayer = talents.nextElement();
				if (input.equals(curPlayer.getName())) {
					result = curPlayer;
				}
			}
		}
		return result;
	}

	
	/**
	 * Removes all fresh talents from the stable. Assumes that
	 * all potential users are warned beforehand.
	 */
	public void flushFreshTalents() {
		// Each talent is passed to kickMeOut before the vector is emptied.
		Enumeration<Player> talents = nyetalenter.elements();
		while (talents.hasMoreElements()) {
			rosed.kickMeOut(talents.nextElement());
		}
		nyetalenter.clear();
	}

	/**
	 * Removes the fresh talent at the given index and kicks it out.
	 * @param index is the index of the talent
	 */
	public void flushTalent(int index) {
		// An index outside the vector throws ArrayIndexOutOfBoundsException before anything is
		// removed.
		Player talent = nyetalenter.get(index);
		rosed.kickMeOut(talent);
		nyetalenter.remove(talent);
	}
	
	/**
	 * Returns only the fresh talents.
	 * @return Enumeration<Player>
	 */
	public Enumeration<Player> getFreshTalent() {
		return nyetalenter.elements();
	}
	
	/**
	 * Returns the number of half VPs available.
	 */
	public int getHalfVP() {
		return halfVP;
	}

	/**
	 * Returns the balance.
	 * 
	 * @return the balance
	 */
	public int getMoney() {
		return money;
	}

	/**
	 * Puny getMethod, isn't it?
	 * 
	 * @return the name of the club
	 */
	public String getName() {
		return navn;
	}

	/**
	 * Finds the originally fetched value of VPs (before any alterations).
	 * 
	 * @return int is number of half VPs
	 */
	public int getOriginalHalfVP() {
		return originalHalfVP;
	}

	/**
	 * Gives all players in one go, regular players and fresh talents together.
	 * @return Enumeration with all the players
	 */
	public Enumeration<Player> getPlayers() {
		// The enumeration runs over a new vector, so later adds or removes in the club do not
		// change it. The Player objects themselves are shared.
		Vector<Player> alle = new Vector<Player>();
		alle.addAll(spillere);
		alle.addAll(nyetalenter);
		return alle.elements();
	}
	
	/**
	 * getMethod, much needed.
	 * 
	 * @return the number of TP available
	 */
	public int getTalents() {
		return talents;
	}

	/**
	 * Tells if one of the regular players (not fresh talents) has the given
	 * name, ignoring case.
	 */
	public boolean ownsOldPlayerCalled(String name) {
		boolean test = false;
		Player player;                 
		Enumeration<Player> players = spillere.elements();
		while(players.hasMoreElements()) {
			player = players.nextElement();
			if (name.equalsIgnoreCase(player.getName())) {
				test = true;
			}
		}
		return test;
	}
	
	/**
	 * Removes the specified player from the vector.
	 * @param player
	 */
	public void removePlayer(Player player) {
		spillere.remove(player);
	}
	
	/**
	 * Renames every fresh talent called oldName to newName.
	 */
	public void renameFreshTalent(String oldName, String newName) {
		Enumeration<Player> talents = nyetalenter.elements();
		while(talents.hasMoreElements()) {
			Player talent = talents.nextElement();
			// The match is exact and case-sensitive. Every fresh talent with that name is renamed,
			// and regular players are left unchanged.
			if (talent.getName().equals(oldName)) {
				talent.rename(newName);
			}
		}
	}

	/**
	 * Sets the number of half VPs available.
	 * 
	 * @param halfVP
	 *            is the number of half VPs
	 */
	public void setHalfVP(int halfVP) {
		this.halfVP = halfVP;
	}

	/**
	 * Sets an entire new balance.
	 * 
	 * @param money
	 *            is an integer
	 */
	public void setMoney(int money) {
		this.money = money;
	}

	/**
	 * Obviously
	 * 
	 * @param tp
	 *            is the number of tp you have
	 */
	public void setTalents(int tp) {
		this.talents = tp;
	}

	/**
	 * Parses the VP given as a string and stores it as half VPs
	 * (VP times two), both as current and original value.
	 */
	public void setVP(String hele) {
		// "3.5" gives 7 half VPs. The cast truncates, so "2.25" gives 4. Text that is not a number
		// throws NumberFormatException.
		int halves = (int) (Double.parseDouble(hele) * 2);
		this.setHalfVP(halves);
		// Only this method sets the original value. setHalfVP changes the current value alone.
		this.originalHalfVP = halves;
	}
	

	public void present() {
		System.out.println("Hello! I am the club called " + navn
				+ ", and my owner is " + eier + ". We have " + money
				+ " in the bank. We can train for " + halfVP
				+ " half VPs and have discovered " + talents + " talents.");
	}
}
