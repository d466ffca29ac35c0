/*
 * Builds one plain-text orders document from a Submission and a Rosedale object, writing numbered
 * sections in a fixed order: header, broadcast, discoveries, coaching, one block per match plan
 * with computed strengths, bids, transfer listings, non league sales, private trades and optional
 * default coaching priorities. getWholeText does all of the text assembly. For each match plan it
 * calls setTrionLoose twice, first with the initial D/M/F sums and then with the totals. That
 * method leaves its capped results in instance fields, which getWholeText reads right after each
 * call, so those fields are shared state that only means something between a call and the reads
 * that follow it. Whether the Rosedale download succeeded changes both the header and how each
 * match is described.
 */
import java.util.Enumeration;
import java.util.Vector;

public class WriteOutSubmission {

	/**
	 * inns supplies the broadcast, discoveries, coached players and match plans; rosed supplies
	 * the club, season, fixtures, bids, sales, notes and default orders.
	 */
	private Submission inns;
	/**
	 * Kept as a field but rebuilt from scratch at the start of each getWholeText call, so calling
	 * it again does not append to a previous result.
	 */
	private String submissionText;
	private Rosedale rosed;
	
	/**
	 * Capped initial D, M and F values, written only by setTrionLoose with total false.
	 */
	private int idaftertrion;
	private int imaftertrion;
	private int ifaftertrion;
	/**
	 * Capped total D, M and F values, written only by setTrionLoose with total true.
	 */
	private int tdaftertrion;
	private int tmaftertrion;
	private int tfaftertrion;
	
	/**
	 * With this constructor inns and rosed stay null, so getWholeText throws NullPointerException
	 * at its first use of rosed; it needs the two-argument constructor.
	 */
	public WriteOutSubmission() {}
	
	public WriteOutSubmission(Submission inns, Rosedale rosed) {
		this.inns = inns;
		this.rosed = rosed;
	}
	
	/**
	 * Builds the text by repeated String.concat, so every appended value must be non-null: concat
	 * throws NullPointerException on a null argument.
	 */
	public String getWholeText() {
		
		submissionText = "Orders for: ";
		submissionText = submissionText.concat(rosed.getClub().getName());
		// In offline mode season and issue are left out and a marker line takes their place.
		if (rosed.wasDownloadSuccessful() == false) {
			submissionText = submissionText.concat("\n(Created in offline mode)");
		}
		else {
			submissionText = submissionText.concat("\nSeason: ");
			submissionText = submissionText.concat(Integer.toString(rosed.getSeason()));
			submissionText = submissionText.concat("\nIssue: ");
			submissionText = submissionText.concat(Integer.toString(rosed.getIssue()));
		}
		
		submissionText = submissionText.concat("\nRosedale Submitter ");
		submissionText = submissionText.concat(rosed.getVersionText());
		
		submissionText = submissionText.concat("\n\n1) My broadcast:\n");		
		submissionText = submissionText.concat(inns.getBroadcast());
		submissionText = submissionText.concat("\n\n");
		
		submissionText = submissionText.concat("2) I discover the following new talents:\n");
		
		Enumeration<Player> discoveries = inns.getDiscoveries();
		// An empty enumeration prints "None." and the loop below then runs zero times.
		if (discoveries.hasMoreElements() == false) {
			submissionText = submissionText.concat("None.");
		}
		// Stays 1 until the first name is written, so ", " goes before every name but the first,
		// giving for example "Ann (D), Bo (MF)".
		int firstDiscovery = 1;
		while (discoveries.hasMoreElements() == true) {
			Player discovery = discoveries.nextElement();
			String discoveryname = discovery.getName();
			String positions = discovery.getPositions();
			if (firstDiscovery == 0) {
				submissionText = submissionText.concat(", ");
			}
			submissionText = submissionText.concat(discoveryname);
			submissionText = submissionText.concat(" (");
			submissionText = submissionText.concat(positions);
			submissionText = submissionText.concat(")");
			firstDiscovery = 0;
		}
		
		submissionText = submissionText.concat("\n\n");
		
		submissionText = submissionText.concat("3) I coach the following players:\n");
		
		Enumeration<Player> coaching = inns.getCoach();
		if (coaching.hasMoreElements() == false) {
			submissionText = submissionText.concat("None.");
		}
		int firstCoached = 1;
		while (coaching.hasMoreElements() == true) {
			String name = coaching.nextElement().getName();
			if (firstCoached == 0) {
				submissionText = submissionText.concat(", ");
			}
			submissionText = submissionText.concat(name);
			firstCoached = 0;
		}
		
		submissionText = submissionText.concat("\n\n");
		
		// sort the matchplans by match ID
		Vector<Matchplan> matchplans4sorting = new Vector<Matchplan>();
		// Scans all plans once for each ID from 1 to 3, so output is always in ID order whatever
		// the input order; plans with other IDs are dropped and duplicates keep their relative
		// order.
		for (int matchID = 1;matchID < 4;matchID++) {
			// A fresh enumeration is needed on each pass because an Enumeration cannot be rewound.
			Enumeration<Matchplan> unsorted = inns.getMatchplans();
			while (unsorted.hasMoreElements() == true) {
				Matchplan matchplan = unsorted.nextElement();
				if (matchplan.getMatchID() == matchID) {
					matchplans4sorting.add(matchplan);
				}
			}
		}
		
		Enumeration<Matchplan> matchplans = matchplans4sorting.elements();
				
		while (matchplans.hasMoreElements() == true) {
			Matchplan matchplan = matchplans.nextElement();
			int matchID = matchplan.getMatchID();
			
			// Online, a plan without its own fixture falls back to the fixture stored under this
			// match ID; the number printed comes from rosed.getMatchID, not the 1 to 3 ID itself.
			if (rosed.wasDownloadSuccessful() == true) {
				Fixture fixture = matchplan.getFixture();
				if (fixture == null) {
					fixture = rosed.getFixture(matchID);
				}
				
				if (matchID == 1) {
					submissionText = submissionText.concat("4) League match ");
				}
				if (matchID == 2) {
					submissionText = submissionText.concat("5) League match ");
				}
				if (matchID == 3) {
					submissionText = submissionText.concat("6) Cup match ");
				}
				submissionText = submissionText.concat(Integer.toString(rosed.getMatchID(matchID)));
				submissionText = submissionText.concat(": ");
				submissionText = submissionText.concat(fixture.getHome());
				submissionText = submissionText.concat(" vs. ");
				submissionText = submissionText.concat(fixture.getAway());
				submissionText = submissionText.concat("\n\n");
			}
							
			// Offline, the plan's own home flag and opponent are used; match 3 is always described
			// as neutral, so the home/away wording is skipped for it.
			if (rosed.wasDownloadSuccessful() == false) {
				if (matchID == 1) {
					submissionText = submissionText.concat("4) Match 1: ");
				}
				if (matchID == 2) {
					submissionText = submissionText.concat("5) Match 2: ");
				}
				if (matchID == 3) {
					submissionText = submissionText.concat("6) Cup match: Neutral against ");
				}	

				if (matchplan.isHome() == true & matchID != 3 ) {
					submissionText = submissionText.concat("Home against ");
				}
				if (matchplan.isHome() == false & matchID != 3) {
					submissionText = submissionText.concat("Away against ");
				}
				submissionText = submissionText.concat(matchplan.getOpponent());
				submissionText = submissionText.concat("\n\n");
			}
				
			
			// Derbies downloaded online get the player list and strength lines left out entirely;
			// offline every plan is calculated.
			boolean isItAMatchWorthCalculationFor = false;
			
			if (rosed.wasDownloadSuccessful() == false) {
				isItAMatchWorthCalculationFor = true;
			}
			
			if (rosed.wasDownloadSuccessful() == true) {
				// Same fixture lookup as above, repeated because the earlier variable lives only
				// inside that block.
				Fixture fixture = matchplan.getFixture();
				if (fixture == null) {
					fixture = rosed.getFixture(matchID);
				}
				if (fixture.isDerby() == false) {
					isItAMatchWorthCalculationFor = true;
				}
			}
			
					
			if (isItAMatchWorthCalculationFor == true) {
				
				
				// Five separate passes over the same players, one per selection code 1 to 5 (G, S,
				// D, M, F), so each group is printed together in that order.
				Enumeration<MatchplanEntry> keepers = matchplan.getPlayers();
				int keeperSkill = 0;
				int strikerSkill = 0;
				int defenceSkill = 0;
				int midfieldSkill = 0;
				int forwardSkill = 0;
				while (keepers.hasMoreElements() == true) {
				
					MatchplanEntry entry = keepers.nextElement();
				
					if (entry.getSelection() == 1) {
						submissionText = submissionText.concat("G ");
						
						submissionText = submissionText.concat(entry.getName());

						submissionText = submissionText.concat("\n");
			
						// Assigned rather than added, so if several entries have selection 1 all
						// are printed but only the last one's skill counts.
						keeperSkill = entry.getPlayer().getSkill();

						// Coaching adds 1 and gotHisFourMatchesNow for this match adds 2, so a
						// skill 6 keeper with both prints G:9.
						if (entry.getPlayer().isBeingCoached() == true) {
							keeperSkill = keeperSkill + 1;
						}
				
						if (entry.getPlayer().gotHisFourMatchesNow(matchID) == true) {
							keeperSkill = keeperSkill + 2;
						}
			
					}
				}
								
				Enumeration<MatchplanEntry> strikers = matchplan.getPlayers();
				while (strikers.hasMoreElements() == true) {
				
					MatchplanEntry entry = strikers.nextElement();
				
					if (entry.getSelection() == 2) {
						submissionText = submissionText.concat("S ");
						
						submissionText = submissionText.concat(entry.getName());

						submissionText = submissionText.concat("\n");
						
						// Like the keeper, the striker value is overwritten by each selection 2
						// entry rather than summed.
						strikerSkill = entry.getPlayer().getSkill();

						if (entry.getPlayer().isBeingCoached() == true) {
							strikerSkill = strikerSkill + 1;
						}
				
						if (entry.getPlayer().gotHisFourMatchesNow(matchID) == true) {
							strikerSkill = strikerSkill + 2;
						}
				
					}
				}				
								
				Enumeration<MatchplanEntry> defenders = matchplan.getPlayers();
				while (defenders.hasMoreElements() == true) {
				
					MatchplanEntry entry = defenders.nextElement();
				
					if (entry.getSelection() == 3) {
						submissionText = submissionText.concat("D ");
						
						submissionText = submissionText.concat(entry.getName());

						submissionText = submissionText.concat("\n");
			
						// Defence is a sum over every selection 3 entry; for example skill 5, no
						// "D" in positions and coached gives 5 - 1 + 1 = 5.
						defenceSkill = defenceSkill + entry.getPlayer().getSkill();
						
						if (entry.getPlayer().getPositions().contains("D") == false) {
							defenceSkill = defenceSkill - 1;
						}
						
						if (entry.getPlayer().isBeingCoached() == true) {
							defenceSkill = defenceSkill + 1;
						}

						// The 3 is the selection code for defence; midfield and forward below pass
						// 4 and 5 in the same way.
						if (entry.getPlayer().isNewlyQualified(3,matchID) == true) {
							defenceSkill = defenceSkill + 1;
						}
				
						if (entry.getPlayer().gotHisFourMatchesNow(matchID) == true) {
							defenceSkill = defenceSkill + 2;
						}
			
					}
				}				
								
				Enumeration<MatchplanEntry> midfielders = matchplan.getPlayers();
				while (midfielders.hasMoreElements() == true) {
				
					MatchplanEntry entry = midfielders.nextElement();
				
					if (entry.getSelection() == 4) {
						submissionText = submissionText.concat("M ");
						
						submissionText = submissionText.concat(entry.getName());

						submissionText = submissionText.concat("\n");
			
						midfieldSkill = midfieldSkill + entry.getPlayer().getSkill();
						
						if (entry.getPlayer().getPositions().contains("M") == false) {
							midfieldSkill = midfieldSkill - 1;
						}
						
						if (entry.getPlayer().isBeingCoached() == true) {
							midfieldSkill = midfieldSkill + 1;
						}

						if (entry.getPlayer().isNewlyQualified(4,matchID) == true) {
							midfieldSkill = midfieldSkill + 1;
						}
				
						if (entry.getPlayer().gotHisFourMatchesNow(matchID) == true) {
							midfieldSkill = midfieldSkill + 2;
						}
			
					}
				}				
								
				Enumeration<MatchplanEntry> forwards = matchplan.getPlayers();
				while (forwards.hasMoreElements() == true) {
				
					MatchplanEntry entry = forwards.nextElement();
				
					if (entry.getSelection() == 5) {
						submissionText = submissionText.concat("F ");
						
						submissionText = submissionText.concat(entry.getName());

						submissionText = submissionText.concat("\n");
			
						forwardSkill = forwardSkill + entry.getPlayer().getSkill();
			
						if (entry.getPlayer().getPositions().contains("F") == false) {
							forwardSkill = forwardSkill - 1;
						}

						if (entry.getPlayer().isBeingCoached() == true) {
							forwardSkill = forwardSkill + 1;
						}

						if (entry.getPlayer().isNewlyQualified(5, matchID) == true) {
							forwardSkill = forwardSkill + 1;
						}
				
						if (entry.getPlayer().gotHisFourMatchesNow(matchID) == true) {
							forwardSkill = forwardSkill + 2;
						}
			
					}
				}
				
				// First capping pass over the raw sums; results land in the initial fields read
				// just below.
				setTrionLoose(defenceSkill,midfieldSkill,forwardSkill,false);
				
				String initialLine = "Initial: ";
				initialLine = initialLine.concat("G:");
				initialLine = initialLine.concat(Integer.toString(keeperSkill));
				
				initialLine = initialLine.concat(" S:");
				initialLine = initialLine.concat(Integer.toString(strikerSkill));
								
				// When the cap changed a value, the capped one is shown first and the raw one in
				// parentheses: D=12, M=3, F=5 caps D to 9 and prints "D:9 (12) M:3 F:5".
				if (defenceSkill == this.idaftertrion) {
					initialLine = initialLine.concat(" D:");
					initialLine = initialLine.concat(Integer.toString(defenceSkill));
				}				

				if (defenceSkill != this.idaftertrion) {
					initialLine = initialLine.concat(" D:");
					initialLine = initialLine.concat(Integer.toString(this.idaftertrion));
					initialLine = initialLine.concat(" (");
					initialLine = initialLine.concat(Integer.toString(defenceSkill));
					initialLine = initialLine.concat(")");
				}				

				if (midfieldSkill == this.imaftertrion) {
					initialLine = initialLine.concat(" M:");
					initialLine = initialLine.concat(Integer.toString(midfieldSkill));
				}				
					
				if (midfieldSkill != this.imaftertrion) {
					initialLine = initialLine.concat(" M:");
					initialLine = initialLine.concat(Integer.toString(this.imaftertrion));
					initialLine = initialLine.concat(" (");
					initialLine = initialLine.concat(Integer.toString(midfieldSkill));
					initialLine = initialLine.concat(")");
				}				

				if (forwardSkill == this.ifaftertrion) {
					initialLine = initialLine.concat(" F:");
					initialLine = initialLine.concat(Integer.toString(forwardSkill));
				}
				

				if (forwardSkill != this.ifaftertrion) {
					initialLine = initialLine.concat(" F:");
					initialLine = initialLine.concat(Integer.toString(this.ifaftertrion));
					initialLine = initialLine.concat(" (");
					initialLine = initialLine.concat(Integer.toString(forwardSkill));
					initialLine = initialLine.concat(")");
				}


				submissionText = submissionText.concat("\n");
				submissionText = submissionText.concat(initialLine);
				submissionText = submissionText.concat("\n");
				
				// Totals start from the capped initial values, not the raw sums, so a capped line
				// carries its cap into the total.
				int ida = this.idaftertrion;
				int ima = this.imaftertrion;
				int ifa = this.ifaftertrion;
				
				submissionText = submissionText.concat("Rough: ");
				submissionText = submissionText.concat("G:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getRough(1)));
				submissionText = submissionText.concat(" S:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getRough(2)));
				submissionText = submissionText.concat(" D:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getRough(3)));
				submissionText = submissionText.concat(" M:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getRough(4)));
				submissionText = submissionText.concat(" F:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getRough(5)));
				submissionText = submissionText.concat("\n");
				
				submissionText = submissionText.concat("Home: ");
				submissionText = submissionText.concat("D:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getHome(3)));
				submissionText = submissionText.concat(" M:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getHome(4)));
				submissionText = submissionText.concat(" F:");
				submissionText = submissionText.concat(Integer.toString(matchplan.getHome(5)));		
				submissionText = submissionText.concat("\n");
				
				// Rough play counts half for G and S with integer division, so rough 5 adds 2; D,
				// M and F get the full rough value plus the home bonus.
				int totalKeeper = keeperSkill + matchplan.getRough(1) / 2;
				int totalStriker = strikerSkill + matchplan.getRough(2) / 2;
				ida = ida + matchplan.getRough(3);
				ida = ida + matchplan.getHome(3);
				ima = ima + matchplan.getRough(4);
				ima = ima + matchplan.getHome(4);		
				ifa = ifa + matchplan.getRough(5);
				ifa = ifa + matchplan.getHome(5);
				
				// rough play can raise G and S to at most 10, never above their own skill once that exceeds 10
				if (totalKeeper > 10) {
					if (keeperSkill < 11) {
						totalKeeper = 10;
					}
					if (keeperSkill > 10) {
						totalKeeper = keeperSkill;
					}
				}
				
				if (totalStriker > 10) {
					if (strikerSkill < 11) {
						totalStriker = 10;
					}
					if (strikerSkill > 10) {
						totalStriker = strikerSkill;
					}
				}
								
				// Second capping pass over the totals; it writes only the total fields, so the
				// initial fields read earlier keep their values.
				setTrionLoose(ida,ima,ifa,true);
				
				String totalLine = "Total: ";
				totalLine = totalLine.concat("G:");
				totalLine = totalLine.concat(Integer.toString(totalKeeper));
			
				totalLine = totalLine.concat(" S:");
				totalLine = totalLine.concat(Integer.toString(totalStriker));
				
				// Same display rule as the initial line: capped value, then the uncapped sum in
				// parentheses when they differ.
				if (ida == this.tdaftertrion) {
					totalLine = totalLine.concat(" D:");
					totalLine = totalLine.concat(Integer.toString(ida));
				}
			
				if (ida != this.tdaftertrion) {
					totalLine = totalLine.concat(" D:");
					totalLine = totalLine.concat(Integer.toString(this.tdaftertrion));
					totalLine = totalLine.concat(" (");
					totalLine = totalLine.concat(Integer.toString(ida));
					totalLine = totalLine.concat(")");
				}
		
				if (ima == this.tmaftertrion) {
					totalLine = totalLine.concat(" M:");
					totalLine = totalLine.concat(Integer.toString(ima));
				}				
			
				if (ima != this.tmaftertrion) {
					totalLine = totalLine.concat(" M:");
					totalLine = totalLine.concat(Integer.toString(this.tmaftertrion));
					totalLine = totalLine.concat(" (");
					totalLine = totalLine.concat(Integer.toString(ima));
					totalLine = totalLine.concat(")");
				}				
			
				if (ifa == this.tfaftertrion) {
					totalLine = totalLine.concat(" F:");
					totalLine = totalLine.concat(Integer.toString(ifa));
				}
				
				if (ifa != this.tfaftertrion) {
					totalLine = totalLine.concat(" F:");
					totalLine = totalLine.concat(Integer.toString(this.tfaftertrion));
					totalLine = totalLine.concat(" (");
					totalLine = totalLine.concat(Integer.toString(ifa));
					totalLine = totalLine.concat(")");
				}				

				submissionText = submissionText.concat(totalLine);
				submissionText = submissionText.concat("\n");

				// Together with the newline before it, leaves two blank lines between match
				// blocks.
				submissionText = submissionText.concat("\n\n");
			}
			
		}
		
		
		submissionText = submissionText.concat("7) Player bids:\n\n");
		
		
		// The header is written only once and only when at least one bid exists; with no bids the
		// section is just the following blank line.
		boolean gmhalfHeaderWritten = false;
		Enumeration<PlayerBid> gmauction = rosed.getGMBids();
		while (gmauction.hasMoreElements() == true) {
				
			if (gmhalfHeaderWritten == false) {
				gmhalfHeaderWritten = true;
				submissionText = submissionText.concat("GM's Auction:\n\n");
			}
				
			PlayerBid bucket = gmauction.nextElement();
			int bid = bucket.getBid();
			submissionText = submissionText.concat(Integer.toString(bucket.getOriginalLotNr()));
			submissionText = submissionText.concat(") ");
			submissionText = submissionText.concat("--> ");
			// One space of padding below 1000 lines three-digit bids up with four-digit ones; bids
			// under 100 still come out shorter.
			if (bid<1000) {
				submissionText = submissionText.concat(" ");
			}
			submissionText = submissionText.concat(Integer.toString(bid));
			submissionText = submissionText.concat(": ");
			submissionText = submissionText.concat(bucket.getName());
			submissionText = submissionText.concat("\n");
		}
			
		submissionText = submissionText.concat("\n");

		boolean transferHeaderWritten = false;
		Enumeration<PlayerBid> transferBids = rosed.getTransferBids();
		while (transferBids.hasMoreElements() == true) {
	
			if (transferHeaderWritten == false) {
				transferHeaderWritten = true;
				submissionText = submissionText.concat("Transfer list:\n\n");
			}
			
			PlayerBid bucket = transferBids.nextElement();
			int bid = bucket.getBid();
			// Transfer-list lines put the name before the arrow, unlike GM auction lines, which
			// put it after the bid.
			submissionText = submissionText.concat(Integer.toString(bucket.getOriginalLotNr()));
			submissionText = submissionText.concat(") ");
			submissionText = submissionText.concat(bucket.getName());
			submissionText = submissionText.concat(" --> ");
			if (bid<1000) {
				submissionText = submissionText.concat(" ");
			}
			submissionText = submissionText.concat(Integer.toString(bid));
			submissionText = submissionText.concat("\n");
		}

		submissionText = submissionText.concat("\n");

		// The note is skipped for null, an empty string, a single space or a single newline; any
		// other text, such as two spaces, is printed as given.
		boolean hasNote = true;
		String prices = rosed.getPurchaseConditions();
		if (prices == null) {
			hasNote = false;
			prices = "";
		}
		if (prices.equals("")) {
			hasNote = false;
		}		
		if (prices.equals(" ")) {
			hasNote = false;
		}		
		if (prices.equals("\n")) {
			hasNote = false;
		}		
		if (hasNote == true) {
			submissionText = submissionText.concat("Note concerning purchases: ");
			submissionText = submissionText.concat(prices);
			submissionText = submissionText.concat("\n\n");
		}


		submissionText = submissionText.concat("8) Transfer listings:\n\n");
		
		Enumeration<PlayerSale> sales = rosed.getSales();
		String listings = "";
		String nonLeagueSales = "";
		// Each sale goes into exactly one of two comma-separated lists depending on isToNL; both
		// are written later under their own headings.
		while (sales.hasMoreElements() == true) {
			PlayerSale sale = sales.nextElement();
			if (sale.isToNL() == true) {
				if (nonLeagueSales.equals("") == false) {
					nonLeagueSales = nonLeagueSales.concat(", ");
				}
				nonLeagueSales = nonLeagueSales.concat(sale.getPlayer().getName());
			}
			else {
				if (listings.equals("") == false) {
					listings = listings.concat(", ");
				}
				listings = listings.concat(sale.getPlayer().getName());
				// The marker is appended straight after the name with no space, for example
				// "Bo(keep if min bid not met)".
				if (sale.getValg() == 3) {
					listings = listings.concat("(keep if min bid not met)");
				}
			}
		}
		// An empty list adds nothing and no blank lines, so the next heading follows straight
		// after this one.
		submissionText = submissionText.concat(listings);
		if (listings.equals("") == false) {
			submissionText = submissionText.concat("\n\n");
		}
		
		submissionText = submissionText.concat("9) Non league sales:\n\n");
		submissionText = submissionText.concat(nonLeagueSales);
		if (nonLeagueSales.equals("") == false) {
			submissionText = submissionText.concat("\n\n");
		}

		// Same four empty cases as the purchase note decide whether the sale note is printed.
		hasNote = true;
		String saleConditions = rosed.getSaleConditions();
		if (saleConditions == null) {
			hasNote = false;
			saleConditions = "";
		}
		if (saleConditions.equals("")) {
			hasNote = false;
		}		
		if (saleConditions.equals(" ")) {
			hasNote = false;
		}		
		if (saleConditions.equals("\n")) {
			hasNote = false;
		}		
		if (hasNote == true) {
			submissionText = submissionText.concat("Note concerning sales: ");
			submissionText = submissionText.concat(saleConditions);
			submissionText = submissionText.concat("\n\n");
		}

		submissionText = submissionText.concat("10) Private trades:\n\n");
		// Appended as is, with no "None." fallback; the text ends here unless new default orders
		// follow.
		submissionText = submissionText.concat(rosed.getPrivateTrade());

		// Default orders are numbered from 1 in array order, one per line; an empty array prints
		// only the heading.
		if (rosed.hasNewDefaultOrders() == true) {
			submissionText = submissionText.concat("\n\nNew default coaching priorities:\n");
		
			String[] defaultOrders = rosed.getDefaultOrders();
			for (int i = 0;i < defaultOrders.length;i++) {
				submissionText = submissionText.concat(Integer.toString(i+1));
				submissionText = submissionText.concat(". ");
				submissionText = submissionText.concat(defaultOrders[i]);
				submissionText = submissionText.concat("\n");
			}	
		}
		return submissionText;
	}
	
	// caps each of D, M and F at three times the lowest of them; stores into the total or initial fields
	public void setTrionLoose(int defence,int midfield,int forward, boolean total) {
	
		// Finds the lowest of the three, then each value above three times that lowest is cut down
		// to it; for example 4, 10, 20 gives a cap of 12 and results 4, 10, 12. A lowest of 0 caps
		// any positive value to 0, and a negative lowest gives a negative cap.
		int lowest = defence;
		if (midfield<lowest) {
			lowest=midfield;
		}
		if (forward<lowest) {
			lowest=forward;
		}
	
		// Each check uses the same lowest found above, so cutting one value never changes the cap
		// for the others.
		if (defence>lowest*3) {
			defence=lowest*3;
		}
		if (midfield>lowest*3) {
			midfield=lowest*3;
		}
		if (forward>lowest*3) {
			forward=lowest*3;
		}
	
		// The initial and total sets are kept apart so the total pass cannot overwrite the initial
		// results.
		if (total == false) {
			// Exactly one of the two field sets is written per call, chosen by the total flag.
			this.idaftertrion = defence;
			this.imaftertrion = midfield;
			this.ifaftertrion = forward;
		}
		if (total == true) {
			this.tdaftertrion = defence;
			this.tmaftertrion = midfield;
			this.tfaftertrion = forward;
		}
	}

	
}
