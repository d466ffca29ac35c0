/*
 * Saves a club's submission to a text file and loads it back, as one stream of tokens split by a
 * separator character. On load, the header and version are checked, the club's coaching, fresh
 * talents, fremd qualifications and talent matches are cleared, and then each section is read in
 * the order the save writes it. The section loaders change the club and rosed as they read: they
 * coach players, add fresh talents, and register match orders, fremd qualifications and talent
 * matches. loadSubMatches then checks every loaded match plan against the club's squad and marks
 * broken plans invalid. Saving writes each section as a count followed by its items, so the loader
 * knows how many tokens to take.
 */
import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class SubmissionStorage  { 
	
	/**
	 * Each versioned load replaces this with a new Submission, and each save sets it to the
	 * submission passed in.
	 */
	private Submission submi;
	/**
	 * A new writer is made for each save, and the save closes it after the last token.
	 */
	private FilSkriver skriveren;
	private FilLeser leseren ;
	/**
	 * The loader splits on this character, so text written between separators must not contain it,
	 * or it would be read back as extra tokens.
	 */
	private String skilletegn = "#";
	/**
	 * The version saveSubmission writes, and the highest version loadSubmission accepts.
	 */
	private int currentVersion = 2;
	private Rosedale rosed;
	/**
	 * Refreshed from rosed at the start of each load and save, so those methods work on the club
	 * current at the time of the call.
	 */
	private Club klubben;

	/**
	 * Caches rosed's club at construction; the load and save methods fetch it again before they
	 * use it.
	 */
	public SubmissionStorage(Rosedale rosed) {
		super();
    	this.rosed=rosed; 
    	klubben=this.rosed.getClub();  	
	}
	
	
	
	
	
	/**
	 * Reads the header and dispatches on version. Accepted versions run from 1 to currentVersion
	 * (2). An unknown header or any other version returns null and leaves the club as it was.
	 */
	public Submission loadSubmission(File file) {
		klubben=rosed.getClub();
		leseren = new FilLeser(file);
		String hele = leseren.lesString();		
		// Every line is read, so line breaks typed into free text come back with the text.
		for (String linje = leseren.lesUbeskyttetString(); linje != null; linje = leseren.lesUbeskyttetString()) hele = hele + "\n" + linje;
		int version;
		StringTokenizer st = new StringTokenizer(hele,skilletegn);
						
		// An empty file gives no tokens, so nextToken throws NoSuchElementException here before
		// the header check runs.
		String goOn = st.nextToken();

		if (!(goOn.equals("Rosedale Open Submission"))) {
			rosed.globalErrorMessage("File format unknown or file corrupt.");
			return null;
			}

		// A version token that is not a number throws NumberFormatException instead of returning
		// null.
		version = Integer.parseInt(st.nextToken()); 		
		
		if (version >0) {
			if (version < (currentVersion+1)) {
				// Coaching, fresh talents and all fremd qualifications and talent matches are
				// cleared before loading, so nothing held in memory mixes with the loaded file.
				Enumeration<Player> e = klubben.getPlayers();
				while (e.hasMoreElements()) e.nextElement().dontCoach();
				klubben.flushFreshTalents();
				rosed.disableAllFQTM();

				// The same tokenizer is passed on, already past the header and version, so the
				// section readers continue from the first section.
				return loadSubmission(version,st);
			
				}
			}

			
		return null;		
		}
		
		
	/**
	 * Builds a new Submission from a tokenizer that sits just after the version token. The section
	 * readers must run in exactly the order saveSubmission (or saveSubmissionOld for version 1)
	 * writes them, because each one takes the next tokens without checking what they are.
	 */
	public Submission loadSubmission(int version, StringTokenizer st) {

		int e=0;
		int z=0;
		submi =new Submission();
		boolean sameSeasonIssue=false;
		
		// The format is recorded before any section is parsed.
		rosed.setLastLoadedSubmissionFormat(version);
		
		if (version==1) {			
			// One pass reads a whole version-1 record. The loop repeats only if tokens are left
			// after a full pass.
			while (st.hasMoreTokens()) {		
				// load discoveries
				loadSubDiscovery(submi,st);
				// load coaches
				loadSubCoach(submi,st);
				// load matchOrders
				loadSubMatches(submi,st);
				// load venues
				loadSubVenues(submi,st);
					
				}
			}
			
		// Version 2 reads the four version-1 sections, then broadcast, market, default orders, and
		// the season and issue the file was saved in.
		if (version==2) {			
			while (st.hasMoreTokens()) {
				
				
				// load discoveries
				loadSubDiscovery(submi,st);
				// load coaches
				loadSubCoach(submi,st);
				// load matchOrders
				loadSubMatches(submi,st);
				// load venues
				loadSubVenues(submi,st);
				// load broadcast
				submi.setBroadcast(st.nextToken());
				// load player purchase orders
				loadSubMarket(submi,st);					

				// load default orders
				
				e=Integer.parseInt(st.nextToken());
				// A file saved without default orders holds a single blank one.
				String defs[]=new String[e];

				
				for (z=0;z<e;z++) {
					defs[z]=st.nextToken();
					}	
				submi.setDefaultOrders(defs);


				// load submission season
				int lastSea = Integer.parseInt(st.nextToken());	
				// load submission issue
				int lastIss = Integer.parseInt(st.nextToken());
				rosed.setLastLoadedSubmissionSeason(lastSea);
				rosed.setLastLoadedSubmissionIssue(lastIss);
							
				// The loaded bids are kept only when the file was saved in the current season and
				// issue; any other pair clears them.
				sameSeasonIssue=true;
				// For example, a file saved in season 3, issue 5 and loaded in season 3, issue 6
				// loses its GM and transfer bids, while all other sections are kept.
				if (lastSea!=rosed.getSeason()) sameSeasonIssue=false;
				if (lastIss!=rosed.getIssue()) sameSeasonIssue=false;
				
				if (sameSeasonIssue==false) { submi.flushGMBids(); submi.flushTransferBids(); }
				
				}
			}		

		return submi;
		}

		
	/**
	 * Reads a count and then that many player names, and coaches them in file order while the
	 * club's budget lasts. Earlier names are paid first. Names that are not found, players already
	 * at potential, and players who cost more than the remaining budget are skipped without error.
	 * Coaching is then marked done if the budget is nearly used up or no improvable player is left
	 * uncoached.
	 */
	public void loadSubCoach (Submission base,StringTokenizer st) {
		Player temp;
		int a = Integer.parseInt(st.nextToken());
		// The budget is counted in halves and always starts from the original value, because
		// loadSubmission has already called dontCoach on every player.
		int b=klubben.getOriginalHalfVP();
		boolean shortAll=false;
		for (int x=0;x<a;x++) {
			temp=klubben.findPlayer(st.nextToken());
					if (temp!=null) {
					// For example, with b=9 and three listed players costing 4 each, the first two
					// are coached (b falls to 1) and the third is skipped because 1<4.
					if (temp.getSkill()<temp.getPotential() && b>=temp.getHalfCoachingCosts()) {					
							b=b-temp.getHalfCoachingCosts();
							temp.coach();
							base.addCoach(temp);					
						}			
					}			
			
			}
		// The remaining budget is stored even when no name was coached.
		klubben.setHalfVP(b);
	
		// With 0 or 1 half-points left, no further coaching is counted as possible.
		if (b>-1 && b<2) shortAll=true;
		
		// Second test: collect every player below potential. If all of them are being coached, or
		// there are none, coaching is done too, provided the budget is not negative.
		Enumeration<Player> f = klubben.getPlayers();
		Player player;
		Vector<Player> exp =  new Vector<Player>();
		boolean coa=true;
				while (f.hasMoreElements()){
					player=f.nextElement();
					if (player.getSkill()<player.getPotential()) exp.add(player);
					}					
				for (int y=0;y<exp.size();y++) {
					player=exp.get(y);
					if (player.isBeingCoached()==false) coa=false;
				}	
				if (coa==true && b>-1) shortAll=true;
		if (shortAll==true) rosed.doneCoaching();
		}
		
	/**
	 * Reads a count of name and position pairs and turns the valid ones into fresh talents with
	 * age "ap". All pairs are read first, so the token stream stays aligned even when an entry is
	 * rejected.
	 */
	public void loadSubDiscovery(Submission base,StringTokenizer st) {
		int a = Integer.parseInt(st.nextToken());
		ImportSubTalent temp;
		Vector<ImportSubTalent> disco=new Vector<ImportSubTalent>();
		
		// gather talents
		for (int x=0;x<a;x++) {
			String name = st.nextToken();
			String pos = st.nextToken();	
			boolean valid=false;
	
			// Only an exact single-letter code is accepted; a combined string such as "GD" is
			// marked invalid.
			if (pos.equals("G")) valid=true;
			if (pos.equals("S")) valid=true;
			if (pos.equals("D")) valid=true;
			if (pos.equals("M")) valid=true;
			if (pos.equals("F")) valid=true;

			temp = new ImportSubTalent(name,pos);
			temp.setValid(valid);
			disco.add(temp);
			}
		// validate
		
		
		for (int x=0;x<disco.size();x++) {
			temp = disco.get(x);
			
			// A name the club already uses for an old player is rejected.
			if (klubben.ownsOldPlayerCalled(temp.getName())) {
				temp.setValid(false);
			}
			// name doubles
			if (x>0) {
				// Only the first occurrence of a repeated name stays valid; later copies are
				// rejected.
				for (int y=0;y<x;y++) {
					if (temp.getName().equals(disco.get(y).getName())) {
						temp.setValid(false);
					}
				}
			}			
		}
		
		int found=1;
		int limit;
		// enter validated players into club			
		for (int x=0;x<disco.size();x++) {
			temp = disco.get(x);
			// The limit is worked out again for each entry from the club's current talent count.
			limit=rosed.getMaxTalents()-klubben.getTalents();
			if (temp.isValid()==true) {
				// The whole list's size is compared, rejected entries included. For example, with
				// max 5 and 3 talents held, the limit is 2, so a list of 3 entries adds nothing
				// even if only 2 are valid.
				if (disco.size()<limit+1) {
					found=0;
					Player player = new Player(temp.getName());
					player.setAge("ap");
					player.setPositions(temp.getPosition());					
					
					klubben.addFreshTalent(player );
					base.addDiscovery(player);
				}
			}
		}
		// Discoveries are marked done only if at least one talent was added.
		if (found==0) rosed.doneDiscoveries();
	}
		
	/**
	 * Reads the market section: GM bids (lot, name, bid), transfer bids (lot, bid), purchase and
	 * sale condition texts, sales (name, flag, choice) and the private trade text, in that order.
	 */
	public void loadSubMarket (Submission base,StringTokenizer st) {
		PlayerBid temp;
		int a = Integer.parseInt(st.nextToken());
		int b;
		// GM players bids
		for (int x=0;x<a;x++) {
			temp = new PlayerBid();			
			b = Integer.parseInt(st.nextToken());
			// The file stores the original lot number, so after loading the current and original
			// lot numbers are the same.
			temp.setLotNr(b);
			temp.setOriginalLotNr(b);
			temp.setName(st.nextToken());
			temp.setBid(Integer.parseInt(st.nextToken()));
			base.addGMBid(temp);
			}
		
		a = Integer.parseInt(st.nextToken());
		// club transfer bids
		for (int x=0;x<a;x++) {
			temp = new PlayerBid();			
			b = Integer.parseInt(st.nextToken());
			temp.setLotNr(b);
			temp.setOriginalLotNr(b);
			temp.setBid(Integer.parseInt(st.nextToken()));
			base.addTransferBid(temp);
			}			
			
			base.setPurchaseConditions(st.nextToken());
			base.setSaleConditions(st.nextToken());
			
		a = Integer.parseInt(st.nextToken());
		// player sales input
		PlayerSale tempy;
		Player playre;
		for (int x=0;x<a;x++) {
			tempy = new PlayerSale();
			String name=st.nextToken();
			// All three tokens of a sale are read even when the name is not found, so later fields
			// stay aligned.
			playre=klubben.findPlayer(name);
				
				tempy.setPlayer(playre);
				// Only the exact token "1" means true; any other token means false.
				if (st.nextToken().equals("1")) {
				tempy.setToNL(true);
				}
			
				else {
				tempy.setToNL(false);	
				}
								
				tempy.setValg(Integer.parseInt(st.nextToken()));	

				// A sale is added only for players the club has; unknown names are dropped.
				if (playre!=null)	base.addSale(playre,tempy.isToNL(),tempy.getValg() );
			}
		base.setPrivateTrade(st.nextToken());

	}
			
	/**
	 * Reads each match plan, registers it with rosed and adds it to the submission. Then it checks
	 * the plan for every game number from 1 to getMaxGames(). A plan that breaks any rule is
	 * flagged invalid and reported to rosed. A plan that passes has its fremd qualifications and
	 * talent matches registered on the player, on rosed and on the plan.
	 */
	public void loadSubMatches (Submission base,StringTokenizer st) {			
	int c = Integer.parseInt(st.nextToken());

	for (int y=0;y<c;y++) {
		Matchplan matchplan = new Matchplan();
		matchplan.setMatchID(Integer.parseInt(st.nextToken()));
		boolean hom=false;
		// Only the token 1 means a home match.
		if (Integer.parseInt(st.nextToken())==1) hom=true;
		matchplan.setHome(hom);
		matchplan.setOpponent(st.nextToken());
		// The five rough values go into slots 1 to 5.
		matchplan.setRough(Integer.parseInt(st.nextToken()),1);
		matchplan.setRough(Integer.parseInt(st.nextToken()),2);
		matchplan.setRough(Integer.parseInt(st.nextToken()),3);
		matchplan.setRough(Integer.parseInt(st.nextToken()),4);
		matchplan.setRough(Integer.parseInt(st.nextToken()),5);
		// Home settings exist only for slots 3 to 5.
		matchplan.setHome(Integer.parseInt(st.nextToken()),3);
		matchplan.setHome(Integer.parseInt(st.nextToken()),4);
		matchplan.setHome(Integer.parseInt(st.nextToken()),5);
		
		Player tempo;
		int d = Integer.parseInt(st.nextToken());
		int e;

		for (int x1=0;x1<d;x1++) {
		
			// A pair whose name is not found is still read in full but does not go into the plan.
			tempo=klubben.findPlayer(st.nextToken());
			e=Integer.parseInt(st.nextToken());
			
			if (tempo!=null) matchplan.addPlayer(tempo,e);
			
			}
			
			// register game's number as done
			rosed.matchSetupFinished(matchplan.getMatchID());
			// Every loaded plan starts out valid; the checks below may set it invalid.
			matchplan.setInvalid(false);
			base.addMatchplan(matchplan);
	}

	// test validity of each loaded matchplan
	for (int game=1;game<rosed.getMaxGames()+1;game++) {
		Matchplan matchplan = base.getMatchplan(game);
		if (matchplan!=null) {
			boolean err=false;
			int p1=0;
			int p2=0;
			int p3=0;
			int p4=0;
			int p5=0;		
	
	
			Enumeration<MatchplanEntry> h;
			h = matchplan.getPlayers();
			while (h.hasMoreElements()) {
				MatchplanEntry tempu=h.nextElement();
				
				// Selections 1 and 2 must match playsPosition for that number. Selections 3 to 5
				// only need canPlayField. Anything above 5 is cleared. A cleared entry stays in
				// the plan with selection 0.
				if (tempu.getSelection()>0 && tempu.getSelection()<3) {
					if (tempu.getPlayer().playsPosition(tempu.getSelection())==false) {
						tempu.setSelection(0);
						err=true;
						}
					}
				if (tempu.getSelection()>5) {
					tempu.setSelection(0);
					err=true;
				}	
				if (tempu.getSelection()>2 && tempu.getPlayer().canPlayField()==false) {
						tempu.setSelection(0);
						err=true;
				}
				if (tempu.getSelection()==1) p1++;				
				if (tempu.getSelection()==2) p2++;
				if (tempu.getSelection()==3) p3++;				
				if (tempu.getSelection()==4) p4++;
				if (tempu.getSelection()==5) p5++;
				
				// talents out of position need at least 4 talent games
				Player playr;
				playr=klubben.findPlayer(tempu.getName());
				

				int tes=tempu.getSelection();				
				// A player with skill 0 picked for a selection he does not play needs at least 4
				// talent games. For example, playedIn 2 plus one active talent match from an
				// earlier game gives 3, so the selection is cleared.
				if (playr.getSkill()==0 && playr.playsPosition(tes)==false && tes!=0) {
	
					
				
					int talentGames=playr.getPlayedIn();
					Enumeration<TalentMatch> j =rosed.getTalentMatches().elements();
					TalentMatch temps;
					while (j.hasMoreElements()) {
						temps=j.nextElement();
						if ( playr==temps.getPlayer() && temps.isActive() && temps.getMatchID()<game ) talentGames= talentGames +1;
						}
					if (talentGames<4) {
						err=true;
						tempu.setSelection(0);
						}
				}
				
				
					// removing players with negative age
					if (playr.getNumericAge()<0) {
						matchplan.removeEntry(tempu);
						err=true;				
					}

				// removing suspended players
				
					if (playr.getSuspension()>game-1) {					
						matchplan.removeEntry(tempu);
						err=true;
					}
	
			
			}
			
			// *********** test against duplicate lines
			if (matchplan.removeDuplicateEntries()==true) err=true;
			// *********** end of test against duplicate line

			
			int roughSum=matchplan.getRough(1)+matchplan.getRough(2)+matchplan.getRough(3)+matchplan.getRough(4)+matchplan.getRough(5);
			
			int totalPlayers=p1+p2+p3+p4+p5;
			int outfieldPlayers=p2+p3+p4+p5;
			
			// test club for gk and outfield availability
			int outfieldClub=0;			
			boolean GKexist=false;
			Player clubPlayer;
			Enumeration<Player> g = klubben.getPlayers();
			while (g.hasMoreElements()){
			clubPlayer=g.nextElement();
						
				if (clubPlayer.getSuspension()<game && clubPlayer.getNumericAge()>-1) {	
					boolean keeper = clubPlayer.getPositions().contains("G");
			 		if (!keeper) outfieldClub=outfieldClub+1;
					if (keeper) GKexist=true;
					}
			 	
			 }
			 
			
			boolean manyOutfield=false;				
			// The squad counts as full when it has a keeper and at least 10 outfield players
			// available.
			if (GKexist==true && outfieldClub >9) manyOutfield=true;
			
			// A full squad must field exactly one keeper and 10 outfield players, 11 in all. A
			// smaller squad must pick every available outfield player. A keeper is required
			// whenever one is available.
			if (p1==0 && GKexist==true) err=true;
			if (outfieldPlayers>10) err=true;
			if (outfieldPlayers<10 && outfieldClub>outfieldPlayers && manyOutfield==false) err=true;
			if (totalPlayers>11) err=true;
			if (totalPlayers<11 && manyOutfield==true) err=true;
			if (p1>1) err=true;
			if (p2>1) err=true;
			// Selections 3, 4 and 5 each need at least one player once more than 2 outfield
			// players are available, and none of them may have more than 6.
			if (p3==0) if (outfieldClub>2) err=true;
			if (p3>6 || p4>6 || p5>6) err=true;
			if (p4==0) if (outfieldClub>2) err=true;
			if (p5==0) if (outfieldClub>2) err=true;
			
			// not more than 10 rough given
			
			if (roughSum > 10) err=true;
			// home matches need a home setting of 6 to 9, away matches none
			int homeSum=matchplan.getHome(3)+matchplan.getHome(4)+matchplan.getHome(5);
			// For example, a home match with settings 3, 3, 2 (sum 8) passes and 2, 2, 1 (sum 5)
			// fails. An away match with any setting is flagged, and its settings are reset to 0.
			if (homeSum==0 && matchplan.isHome()==true) err=true;
			if (homeSum>0 && matchplan.isHome()==false) {
				err=true;
				matchplan.setHome(0,3);
				matchplan.setHome(0,4);
				matchplan.setHome(0,5);
			}
			if (homeSum>9 && matchplan.isHome()==true) err=true;
			if (homeSum<6 && matchplan.isHome()==true) err=true;
	
			if (err==true) {
				matchplan.setInvalid(true);
				// rosed is told the match ID, not the game number used in this loop.
				rosed.matchOrderInvalid( matchplan.getMatchID());
				}
			
			// Fremd qualifications and talent matches are recorded only for plans that passed
			// every check.
			if (err==false) {
	
				// game conditions good, now test for fremdqualis
				
				
				MatchplanEntry tempu;
				
				Player playr;
				Enumeration<MatchplanEntry> n = matchplan.getPlayers();
				while (n.hasMoreElements()) {
					tempu=n.nextElement();
					playr=tempu.getPlayer();
					int temps=tempu.getSelection();
					boolean addit;
					if (temps!=0) {
						addit=false;
						
						// Selections 1 and 2 never create a fremd qualification. Selections 3, 4
						// and 5 create one when the player's positions lack "D", "M" or "F" in
						// turn.
						if (temps==3 && playr.getPositions().contains("D")==false) addit=true;
						if (temps==4 && playr.getPositions().contains("M")==false) addit=true;
						if (temps==5 && playr.getPositions().contains("F")==false) addit=true;
						
						if (addit==true) {
							FremdQual fremd = new FremdQual(playr,game,temps);
							playr.addFremdQual(fremd);
							rosed.addFremdQual(fremd);
							matchplan.addFremdQual(fremd);
							}
						// Every selected player with skill 0 gets a talent match for this game. It
						// is marked crucial when he also plays out of position.
						if (playr.getSkill()==0) {
							TalentMatch talent=new  TalentMatch(playr,game);
							playr.addTalentMatch(talent);
							rosed.addTalentMatch(talent);
							matchplan.addTalentMatch(talent);
							if (addit==true) talent.setCrucial();
							}
						}
					}
				}	
		}
	}

	}
	
		
		/**
		 * Reads a count of venue pairs. The first token of each pair is the one the save writes
		 * from getGameID, and it goes into the constructor's second argument.
		 */
		public void loadSubVenues(Submission base,StringTokenizer st) {
			int a = Integer.parseInt(st.nextToken());
			Venue temp;
			String game;
			int match;
			for (int x=0;x<a;x++) {
				game = st.nextToken();
				match = Integer.parseInt(st.nextToken());
				temp =new Venue(match,Integer.parseInt(game));
				base.addVenue(temp );

			}
		}
		
	/**
	 * StringTokenizer skips empty tokens, so an empty field would disappear and shift every later
	 * read by one. For example, "a##b" yields only "a" and "b". A single space keeps the field as
	 * a token.
	 */
	public String purify(String in) {
		
		if (in==null) in=" ";
		if (in.equals("")) in=" ";
		return in;
	}
	
/**
 * Writes the version-1 format: header, discoveries, coaches, match plans and venues. For any
 * version other than 1, nothing is written and false is returned. The result is true only if at
 * least one match plan was written.
 */
public boolean saveSubmissionOld(Submission base, File file,int version) {
	klubben=rosed.getClub();
	
	Enumeration st;	
	Enumeration<Matchplan> z;	
	Enumeration<Venue> w;
	
	boolean sucessfulSub=false;	
		
	submi =base;
	if (version==1) {

		skriveren= new FilSkriver(file);
		skriveren.skrivString("Rosedale Open Submission");
		skriveren.skrivString(skilletegn);
		skriveren.skrivInt(version);
		skriveren.skrivString(skilletegn);
		// version 1 order
		int size=0;
		// Each section is walked twice, first to count its items and then to write them, because
		// the loader needs the count before the items.
		st=  base.getDiscoveries();
		while (st.hasMoreElements()) {
			st.nextElement();
			size=size+1;
			}
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
		
		st=  base.getDiscoveries();
		Player play;
		while (st.hasMoreElements()) {
			play=(Player)st.nextElement();
			skriveren.skrivString(play.getName());
			skriveren.skrivString(skilletegn);
			skriveren.skrivString(play.getPositions());
			skriveren.skrivString(skilletegn);
			}		
			
			
			st=  base.getCoach();
		size=0;
		while (st.hasMoreElements()) {
			st.nextElement();
			size=size+1;
			}
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
			
		st=  base.getCoach();
		while (st.hasMoreElements()) {
			play=(Player)st.nextElement();
			skriveren.skrivString(play.getName());
			skriveren.skrivString(skilletegn);
			}
		
		// Matchplan save 
		
		size=0;
		st=  base.getMatchplans();
		while (st.hasMoreElements()) {
			st.nextElement();
			size=size+1;
			}
		
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
		
		int games=0;
		
		Matchplan plan;
		z=  base.getMatchplans();
		while (z.hasMoreElements()) {
			plan=z.nextElement();
			int matchID=plan.getMatchID();
			
			
			
			skriveren.skrivInt(matchID);
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivBoolean(plan.isHome());
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivString(plan.getOpponent());
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(1));
			skriveren.skrivString(skilletegn);
			
			
			skriveren.skrivInt(plan.getRough(2));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(3));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(4));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(5));
			skriveren.skrivString(skilletegn);
					
			skriveren.skrivInt(plan.getHome(3));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getHome(4));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getHome(5));
			skriveren.skrivString(skilletegn);
										

			Enumeration<MatchplanEntry>  playerErz = plan.getPlayers();
			
			
			// The count written here is the one the loader uses to read the name and selection
			// pairs that follow.
			skriveren.skrivInt(plan.selectedPlayers());
			skriveren.skrivString(skilletegn);
			while(playerErz.hasMoreElements()) {
				MatchplanEntry temp=playerErz.nextElement();
				
				skriveren.skrivString(temp.getName());
				skriveren.skrivString(skilletegn);
				
				skriveren.skrivInt(temp.getSelection());
				skriveren.skrivString(skilletegn);
				}
				
			games=games+1;
			}
		
		// venues input
		
		w =  base.getVenues();
		size=0;
		while (w.hasMoreElements()) {
			w.nextElement();
			size=size+1;
		}
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
					
		w =  base.getVenues();
		
		Venue venue;
		
		while (w.hasMoreElements()) {
			venue=w.nextElement();
			skriveren.skrivInt(venue.getGameID());
			skriveren.skrivString(skilletegn);
			skriveren.skrivInt(venue.getWhere());
			skriveren.skrivString(skilletegn);
			}	
		skriveren.close();
		// The file has already been written and closed; a plan count of zero only changes the
		// result to false.
		if (games>0) sucessfulSub=true;
		}

return sucessfulSub;	
}

/**
 * Writes the current-version format, in the order loadSubmission(int, StringTokenizer) reads it
 * for version 2: the version-1 sections, then broadcast, market data, default orders, and rosed's
 * current season and issue. The file is always written. The result is true only if it holds at
 * least one match plan.
 */
public boolean saveSubmission(Submission base, File file) {
	klubben=rosed.getClub();
	
	Enumeration st;	
	Enumeration<Matchplan> z;	
	Enumeration<Venue> w;
	
	boolean sucessfulSub=false;	
		
	submi =base;

		skriveren= new FilSkriver(file);
		skriveren.skrivString("Rosedale Open Submission");
		skriveren.skrivString(skilletegn);
		skriveren.skrivInt(currentVersion);
		skriveren.skrivString(skilletegn);
		// version 1 order
		int size=0;
		st=  base.getDiscoveries();
		while (st.hasMoreElements()) {
			st.nextElement();
			size=size+1;
			}
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
		
		st=  base.getDiscoveries();
		Player play;
		while (st.hasMoreElements()) {
			play=(Player)st.nextElement();
			skriveren.skrivString(play.getName());
			skriveren.skrivString(skilletegn);
			skriveren.skrivString(play.getPositions());
			skriveren.skrivString(skilletegn);
			}		
			
			
			st=  base.getCoach();
		size=0;
		while (st.hasMoreElements()) {
			st.nextElement();
			size=size+1;
			}
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
			
		st=  base.getCoach();

		while (st.hasMoreElements()) {
			play=(Player)st.nextElement();
			skriveren.skrivString(play.getName());
			skriveren.skrivString(skilletegn);
			}
		
		// Matchplan save 
		
		size=0;
		st=  base.getMatchplans();
		while (st.hasMoreElements()) {
			st.nextElement();
			size=size+1;
			}
		
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
		
		int games=0;
		
		Matchplan plan;
		z=  base.getMatchplans();
		while (z.hasMoreElements()) {
			plan=z.nextElement();
			int matchID=plan.getMatchID();
			
			
			
			skriveren.skrivInt(matchID);
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivBoolean(plan.isHome());
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivString(plan.getOpponent());
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(1));
			skriveren.skrivString(skilletegn);
			
			
			skriveren.skrivInt(plan.getRough(2));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(3));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(4));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getRough(5));
			skriveren.skrivString(skilletegn);
					
			skriveren.skrivInt(plan.getHome(3));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getHome(4));
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(plan.getHome(5));
			skriveren.skrivString(skilletegn);
										

			Enumeration<MatchplanEntry>  playerErz = plan.getPlayers();
			
			
			skriveren.skrivInt(plan.selectedPlayers());
			skriveren.skrivString(skilletegn);
			while(playerErz.hasMoreElements()) {
				MatchplanEntry temp=playerErz.nextElement();
				
				skriveren.skrivString(temp.getName());
				skriveren.skrivString(skilletegn);
				
				skriveren.skrivInt(temp.getSelection());
				skriveren.skrivString(skilletegn);
				}
				
			games=games+1;
			}
		
		// venues input
		
		w =  base.getVenues();
		size=0;
		while (w.hasMoreElements()) {
			w.nextElement();
			size=size+1;
		}
		skriveren.skrivInt(size);
		skriveren.skrivString(skilletegn);
					
		w =  base.getVenues();
		
		Venue venue;
		
		while (w.hasMoreElements()) {
			venue=w.nextElement();
			skriveren.skrivInt(venue.getGameID());
			skriveren.skrivString(skilletegn);
			skriveren.skrivInt(venue.getWhere());
			skriveren.skrivString(skilletegn);
			}	
		
		// save broadcast
		
		skriveren.skrivString(submi.getBroadcast());
		skriveren.skrivString(skilletegn);
		st =	base.getGMBids();

						
		int count = 0;
		while (st.hasMoreElements()) {
			st.nextElement();
			count = count + 1;
		}
		
		skriveren.skrivInt(count);					
		skriveren.skrivString(skilletegn);
			
		st =  base.getGMBids();

		
		PlayerBid bid;
		while (st.hasMoreElements()) {
			bid = (PlayerBid)st.nextElement();
			// The original lot number is saved, not the current one.
			skriveren.skrivInt(bid.getOriginalLotNr());
			skriveren.skrivString(skilletegn);

			skriveren.skrivString(bid.getName());
			skriveren.skrivString(skilletegn);
	
			skriveren.skrivInt(bid.getBid());
			skriveren.skrivString(skilletegn);

			}	
	
		st =	base.getTransferBids();
		count = 0;
		while (st.hasMoreElements()) {
			st.nextElement();
			count = count + 1;
		}
		
		skriveren.skrivInt(count);					
		skriveren.skrivString(skilletegn);

		st =  base.getTransferBids();

		while (st.hasMoreElements()) {
			bid = (PlayerBid)st.nextElement();
			skriveren.skrivInt(bid.getOriginalLotNr());
			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(bid.getBid());
			skriveren.skrivString(skilletegn);

			}			

		// Both condition texts go through purify, so an unset or empty value still takes up one
		// token.
		String conditions = base.getPurchaseConditions();
		conditions=purify(conditions);
		
		skriveren.skrivString(conditions);
		skriveren.skrivString(skilletegn);			
		conditions = base.getSaleConditions();
		conditions=purify(conditions);

		skriveren.skrivString(conditions);		
		skriveren.skrivString(skilletegn);
		st =	base.getSales();
		count = 0;
		while (st.hasMoreElements()) {
			st.nextElement();
			count = count + 1;
		}
		
		skriveren.skrivInt(count);					
		skriveren.skrivString(skilletegn);

		st =  base.getSales();
		PlayerSale sale;
		Player player;
		while (st.hasMoreElements()) {
			sale = (PlayerSale)st.nextElement();
			player = sale.getPlayer();
			skriveren.skrivString(player.getName());
			skriveren.skrivString(skilletegn);	

			// Written as 1 or 0 to match the loader's test for the exact token "1".
			if (sale.isToNL()) 
				skriveren.skrivInt(1);
				else
				skriveren.skrivInt(0);

			skriveren.skrivString(skilletegn);
			
			skriveren.skrivInt(sale.getValg());
			skriveren.skrivString(skilletegn);

			}	

		skriveren.skrivString(purify(submi.getPrivateTrade()));
		skriveren.skrivString(skilletegn);	

		// Every default order is written as its own token, after a count of how many there are.
		String[] defs = submi.getDefaultOrders();
		
		skriveren.skrivInt(defs.length);
		skriveren.skrivString(skilletegn);

		for (int x=0;x<defs.length;x++) {
			skriveren.skrivString(defs[x]);
			skriveren.skrivString(skilletegn);			
			}
		// date
		skriveren.skrivInt(rosed.getSeason());
		skriveren.skrivString(skilletegn);
		skriveren.skrivInt(rosed.getIssue());
		skriveren.skrivString(skilletegn);
					
		skriveren.close();
		
		if (games>0) sucessfulSub=true;
		

return sucessfulSub;	
}

	}
