/*
 * Lets the user choose which of the club's players to coach, spending VPs that are counted in
 * halves. initialise must run first. It reads the club's stock into halfvps and keeps the players
 * whose skill is below their potential. It then builds one toggle button per such player, tied to
 * the player through a PlayerButtonLink and carrying the player's ID as its action command. Every
 * click goes through actionPerformed(String), which either toggles a player and moves his cost
 * between halfvps and the player, or on "Coach" writes halfvps back to the club and closes only if
 * the spend is acceptable.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;

public class CoachingWindow extends ROFrame implements ActionListener{

	private static final long serialVersionUID = 3L;
	private Rosedale rosed;
	private Club klubben;
	private Enumeration<Player> players;
	private ArrayList<Player> coachable;
	/**
	 * One link per coachable row, in the same order as coachable; it is used to find a row's
	 * button again from the player ID in a click.
	 */
	private ArrayList<PlayerButtonLink> buttons;
	/**
	 * Free VPs in halves, so 3 means 1.5 VPs; it may drop below zero while toggling and is only
	 * judged on saving.
	 */
	private int halfvps;
	private JLabel freeVPLabel;
	private JButton endCoaching;
	private Popup popy;

	public CoachingWindow(Rosedale rosed) {
		super("Rosedale Submitter: Coach players");
		this.rosed = rosed;
		coachable = new ArrayList<Player>();
		buttons = new ArrayList<PlayerButtonLink>();
		halfvps = 0;
	}

	public void initialise() {
		
		/*
		 * Form setup
		 */
		final JPanel form = new JPanel();
		form.setLayout(new BoxLayout(form, BoxLayout.PAGE_AXIS));
		
		/*
		 * Retrieve the club
		 */
		klubben = this.rosed.getClub();
		// The enumeration is walked once below and not reset, so the rows come from a single pass
		// over the club's players.
		players = klubben.getPlayers();
		
		/*
		 * get free VP from the club
		 */
		halfvps = klubben.getHalfVP();
		
		/*
		 * Add players to a list of coachable players (skk<pot) and print them
		 */
		while (players.hasMoreElements()){
			Player player = players.nextElement();
			
			if (player.getSkill() < player.getPotential()){
				coachable.add(player);
			}
		}
		
		if (coachable.size() != 0){
			/*
			 * Show only if there are coachable players
			 */
			for(int i = 0; i< coachable.size() ; i++){
				final Player player = coachable.get(i);
				final JPanel pplayer = new JPanel();
				pplayer.setLayout(new BoxLayout(pplayer, BoxLayout.LINE_AXIS));
				// The text starts from the player's current state, so players already marked as
				// coached show "Coaching".
				final JButton button = new JButton("Not coaching");
				
				if (player.isBeingCoached()){
					button.setText("Coaching");
				}
				
				String pstr = player.getName() + " " + player.getPositions()
						+ " " + player.getAge() + " " + player.getSkill() + " " + ">" + player.getPotential();
				
				if (this.rosed.showCoachShowCost()){
					// The cost is held in halves and shown in VPs, e.g. a half-cost of 3 appears
					// as " [1.5]".
					pstr = pstr.concat(" [" + Double.toString(player.getHalfCoachingCosts() / 2.0) + "]");
				}
				
				final JLabel plabel = new JLabel(pstr);

				button.validate();
				pplayer.add(button);
				pplayer.add(Box.createRigidArea(new Dimension(3,3)));
				pplayer.add(plabel);
				button.addActionListener(this);
				// The player's ID as command text is how actionPerformed tells row clicks apart
				// from the fixed commands.
				button.setActionCommand(Integer.toString(player.getID()));
				pplayer.add(Box.createRigidArea(new Dimension(3,3)));
				form.add(pplayer);
				buttons.add(new PlayerButtonLink(player, button));
			}
		}
		
		/*
		 * Text field for free VPs
		 */
		freeVPLabel = new JLabel();
		freeVPLabel.setText("Free VPs: " + Double.toString(halfvps / 2.0));
		form.add(freeVPLabel);
		
		/*
		 * Done button
		 */
		endCoaching = new JButton("Save coaching");
		endCoaching.setAlignmentX(Component.CENTER_ALIGNMENT);
		endCoaching.addActionListener(this);
		endCoaching.setActionCommand("Coach");
		form.add(endCoaching);
		
		// Decide container properties
		this.setContentPane(form);
		this.setSize(700, 550);
		this.setLocation(100, 100);
		this.setVisible(true);

	}

	public void actionPerformed(final ActionEvent click) {
		try {
			actionPerformed(click.getActionCommand());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void actionPerformed(final String komm) throws IOException{
		
		/* 
		 * allow user to cancel coaching if there is nothing to be coached
		 */
		if (komm.equals("Avbryt") && klubben.getHalfVP() < 2){
			rosed.doneCoaching();
			this.dispose();
		}

		/*
		 * Check if there are no VPs sold or players coached but this is allowed
		 */
		
		if (komm.equals("Coach")){
			// The running total is written to the club before any check, so it is stored even when
			// the save is then refused.
			klubben.setHalfVP(halfvps);
			boolean closed = false;
			
			// A remainder of 0 or 1 half, at most 0.5 VP carried over, is accepted and closes the
			// window.
			if (halfvps < 2){
				if (halfvps > -1){
					closed = true;
					rosed.doneCoaching();
					this.dispose();
				}
			}

			boolean noChange = true;
			// noChange stays true only if every coachable player is being coached, including when
			// there are none; then any non-negative remainder is accepted.
			for (int j=0; j<coachable.size(); j++){
				if (coachable.get(j).isBeingCoached() == false){
					noChange = false;
				}
			}
			
			if (noChange){
				if (halfvps > -1){
					closed = true;
					rosed.doneCoaching();
					this.dispose();
				}
			}
			
			// For a refused save, above 1 half means too much is left over (e.g. halfvps 4 with an
			// uncoached player); otherwise halfvps is negative (e.g. -2 after coaching past the
			// budget).
			if (closed == false){
				
				boolean uoverskudd = false;
				String message = "";
				
				if (halfvps > 1){
					uoverskudd = true;
					message = "You cannot save more than 0.5 VP to the next round.";
				}
				
				if (uoverskudd == false){
					message = "You have used too many VPs. Remove some coaching and try again.";
				}
				
				popy = rosed.makePopup(this, message);
				popy.show();
			}
		}

		// Hides the popup last shown by the Coach branch.
		if (komm.equals("Feillukk")){
			popy.hide();
		}
		
		/*
		 * Coach button
		 */
		
		if (!komm.equals("Coach") && !komm.equals("Avbryt") && !komm.equals("Feillukk")){
			
			PlayerButtonLink winner = null;
			// Any other command must be a player ID set on a row button.
			int id = Integer.parseInt(komm);
			for (int i=0; i< buttons.size(); i++){
				PlayerButtonLink link = buttons.get(i);
				// There is no break, so if two links share an ID the last one is used.
				if(id == link.getPlayer().getID()){
					winner = link;
				}
			}
			
			if (winner != null){
				JButton winbutton = winner.getButton();
				Player player = winner.getPlayer();
				
				// The flag keeps the second block from coaching again a player the first block has
				// just released.
				boolean notbeingcoachedbefore = true;
				
				if (player.isBeingCoached()){
					winbutton.setText("Not coaching");
					player.dontCoach();
					notbeingcoachedbefore = false;
					halfvps += player.getHalfCoachingCosts();
					freeVPLabel.setText("Free VPs: " + Double.toString(halfvps / 2.0));
				}
				
				if (notbeingcoachedbefore == true){
					winbutton.setText("Coaching");
					player.coach();
					// The subtraction is unchecked, e.g. 2 halves left minus a cost of 3 gives -1,
					// shown as "Free VPs: -0.5".
					halfvps -= player.getHalfCoachingCosts();
					freeVPLabel.setText("Free VPs: " + Double.toString(halfvps / 2.0));
				}
			}
			// Called after every row click, whether or not a matching player was toggled.
			this.rosed.invalidCoaching();
		}
	}
}
