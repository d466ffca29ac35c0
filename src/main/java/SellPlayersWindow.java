/*
 * Builds a Swing window that lists every player of the club with a combo box of sale actions,
 * fills those boxes and a free-text condition field from the sales and conditions already stored
 * in the Rosedale object, and writes the choices back when "Save my sales" is pressed. The combo
 * boxes are kept in the same order as the club's player enumeration, and both insertOldSales and
 * the save handler pair each player with a box by enumerating the players again and counting. This
 * pairing only holds if the enumeration order and the player count do not change between
 * initialise and the later calls. initialise must run before either of the other methods, because
 * it creates the boxes and the text area they use.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Popup;

/**
 * Frame that owns the sale selections for one club. It also handles its own button events, told
 * apart by their action command string.
 */
public class SellPlayersWindow extends ROFrame implements ActionListener
{
    private JButton ferdigKnapp;

	private static final long serialVersionUID = 3L;
    
    /**
     * Editable text for conditions sent to the GM. It is created in initialise and read back only
     * in the save handler.
     */
    private JTextArea conditionFelt;
    /**
     * Element i is the box for the i-th player returned by getClub().getPlayers(). Its selected
     * index is stored directly as the sale type.
     */
    private ArrayList<JComboBox<String>> comboboxes;
    
    private Rosedale rosed;
    
    /**
     * Only stores the references and an empty box list. Nothing is shown until initialise is
     * called.
     */
    public SellPlayersWindow(Rosedale rosed)
    {
        super("Sell players");
        this.rosed = rosed;
        comboboxes = new ArrayList<JComboBox<String>>();
    }
    
    public void initialise()
    {
        /* Hvert panel fra top til bunn */
        JPanel panelOverst = new JPanel();
        // Stacks the header row, the scrolling player rows, the message area and the button
        // vertically from top to bottom.
        panelOverst.setLayout(new BoxLayout(panelOverst, BoxLayout.Y_AXIS));
        panelOverst.add(Box.createRigidArea(new Dimension(3, 3)));
        
        /* Konstanter */
        int pictureWidth = 1170;
        Dimension navnDim = new Dimension(150, 20);
        Dimension posDim = new Dimension(50, 20);
        Dimension maxDim = new Dimension(40, 20);
        Dimension nlvDim = new Dimension(65, 20);
        Dimension actionDim = new Dimension(100, 20);
        Dimension messageDim = new Dimension(700, 20);
        Dimension messageTextDim = new Dimension(700, 70);
        Dimension pictureComboDim = new Dimension(130, 20);
        Dimension optionComboDim = new Dimension(560, 20);
        
        /* Kolonneoverskrifter */
        JPanel overskrifter = new JPanel();
        overskrifter.setLayout(new BoxLayout(overskrifter, BoxLayout.X_AXIS));
        overskrifter.setMinimumSize(new Dimension(pictureWidth, 25));
        overskrifter.setMaximumSize(new Dimension(pictureWidth, 25));
        overskrifter.setAlignmentX(CENTER_ALIGNMENT);
        
        JLabel tittel = new JLabel("Name");
        tittel.setMaximumSize(pictureComboDim);

        overskrifter.add(tittel);
        
        tittel = new JLabel("Pos");
        tittel.setMaximumSize(posDim);
        tittel.setAlignmentX(CENTER_ALIGNMENT);
        overskrifter.add(tittel);
        
        tittel = new JLabel("Age");
        tittel.setMaximumSize(posDim);
        overskrifter.add(tittel);
        
        tittel = new JLabel("Skill");
        tittel.setMaximumSize(posDim);
        overskrifter.add(tittel);
        
        tittel = new JLabel("Max");
        tittel.setMaximumSize(maxDim);
        overskrifter.add(tittel);
        
        tittel = new JLabel("VP/lvl");
        tittel.setMaximumSize(posDim);
        overskrifter.add(tittel);
        
        tittel = new JLabel("NL value");
        tittel.setMaximumSize(nlvDim);
        overskrifter.add(tittel);
        
        tittel = new JLabel("Action");
        tittel.setMaximumSize(actionDim);
        overskrifter.add(tittel);
        
        panelOverst.add(overskrifter);
        
        panelOverst.add(Box.createRigidArea(new Dimension(3, 3)));
        
        JPanel panelSells = new JPanel();
        panelSells.setLayout(new BoxLayout(panelSells, BoxLayout.Y_AXIS));
        panelSells.setMaximumSize(new Dimension(pictureWidth, 300));
        panelSells.setMinimumSize(new Dimension(pictureWidth, 300));
        panelSells.setAlignmentX(CENTER_ALIGNMENT);
        
        Enumeration<Player> elm = rosed.getClub().getPlayers();
        while(elm.hasMoreElements())
        {
            Player p = elm.nextElement();
            //Panel for hver spiller
            JPanel panelRow = new JPanel();
            panelRow.setLayout(new BoxLayout(panelRow, BoxLayout.X_AXIS));
            panelRow.setAlignmentX(CENTER_ALIGNMENT);
            
            JLabel cNavn = new JLabel(p.getName());
            cNavn.setMaximumSize(navnDim);
            cNavn.setMinimumSize(navnDim);
            panelRow.add(cNavn);
            
            JLabel cPosition = new JLabel(p.getPositions());
            cPosition.setMaximumSize(posDim);
            panelRow.add(cPosition);
            
            JLabel cAge = new JLabel(p.getAge());
            cAge.setMaximumSize(posDim);
            panelRow.add(cAge);
            
            JLabel cSkill = new JLabel(Integer.toString(p.getSkill()));
            cSkill.setMaximumSize(posDim);
            panelRow.add(cSkill);
            
            JLabel cPot = new JLabel(Integer.toString(p.getPotential()));
            cPot.setMaximumSize(maxDim);
            panelRow.add(cPot);
            
            // The shown figure is the returned value halved in double arithmetic, so a return of 7
            // is displayed as 3.5.
            JLabel cCoach = new JLabel(Double.toString(p.getHalfCoachingCosts() / 2.0)); //VP med treningsavgift
            cCoach.setMaximumSize(posDim);
            panelRow.add(cCoach);
            
            JLabel cNLV = new JLabel(Integer.toString(p.getNLValue()));
            cNLV.setMaximumSize(nlvDim);
            panelRow.add(cNLV);
            
            String[] selections;
            // Five entries are offered only when the player has no trade suspension and transfer
            // listing is open; otherwise three. The array position matters because the selected
            // index is saved as the sale type.
            if (p.getTradeSuspension() == 0 && rosed.canTransferList()) {
                selections = new String[5];
            } else {
                selections = new String[3];
            }
            
            //Velg hva du vil gjøre med spilleren
            selections[0] = "[Keep]";
            // Entry 1 is a real auction choice only in the five-entry case. In the other cases it
            // holds explanatory text, and the save handler refuses to store it as a sale.
            if (p.getTradeSuspension() == 0 && rosed.canTransferList()) {
                selections[1] = "Auction on transfer list with NL value as minimum price (recommended)";
            } else if (p.getTradeSuspension() > 0) {
                selections[1] = "[Trade suspended - can't be transferlisted]";
            } else {
                selections[1] = "[Transfer list closed for the season]";
            }
            
            selections[2] = "Sell immediately for NL value (around ".concat(Integer.toString(p.getNLValue())).concat(")");
            
            // Indices 3 and 4 exist only in the five-entry array, so this must use the same
            // condition as the allocation above or it would write past the end.
            if (p.getTradeSuspension() == 0 && rosed.canTransferList()) {
                selections[3] = "Transfer list with minimum price specified below, and keep player if minimum price not met";
                selections[4] = "Transfer list with minimum price specified below, and sell to non league if minimum price not met";
            }
            
            JComboBox<String> cVal = new JComboBox<String>(selections);
            cVal.setMaximumSize(optionComboDim);
            cVal.setMinimumSize(optionComboDim);
            
            panelRow.add(cVal);
            // Appended in enumeration order, which is what makes later index lookups match the
            // right player.
            comboboxes.add(cVal);
            
            panelRow.add(Box.createRigidArea(actionDim));
            
            panelSells.add(panelRow);
        }
        
        JScrollPane scroller = new JScrollPane(panelSells);
        scroller.setMinimumSize(new Dimension(pictureWidth, 450));
        scroller.setMaximumSize(new Dimension(pictureWidth, 450));
        scroller.setVisible(true);
        panelOverst.add(scroller);
        
        JLabel messageLabel = new JLabel("If you have a message to the GM about your sales (conditions or minimum bids), write here:");
        messageLabel.setMaximumSize(messageDim);
        messageLabel.setMinimumSize(messageDim);
        messageLabel.setAlignmentX(RIGHT_ALIGNMENT);
            
        // A null, empty or single-space stored condition is shown as a single newline. The save
        // handler treats a lone newline as no condition, so the field round-trips as empty.
        String startText = rosed.getSaleConditions();        
        if (startText == null) startText = "\n";
        if (startText.equals("")) startText = "\n";
        if (startText.equals(" ")) startText = "\n";
        
        conditionFelt = new JTextArea(startText);
        conditionFelt.setMinimumSize(messageTextDim);
        conditionFelt.setMaximumSize(messageTextDim);
        conditionFelt.setAlignmentX(RIGHT_ALIGNMENT);
        panelOverst.add(messageLabel);

        JScrollPane messageScroller = new JScrollPane(conditionFelt);
        messageScroller.setMinimumSize(messageTextDim);
        messageScroller.setMaximumSize(messageTextDim);
        messageScroller.setVisible(true);
        messageScroller.setAlignmentX(RIGHT_ALIGNMENT);
        
        panelOverst.add(messageScroller);
            
        //Ferdig
        ferdigKnapp = new JButton("Save my sales");
        ferdigKnapp.setAlignmentX(CENTER_ALIGNMENT);
        ferdigKnapp.addActionListener(this);
        ferdigKnapp.setActionCommand("done");
        panelOverst.add(ferdigKnapp);
        
        // Must come after the loop above, because it indexes into comboboxes.
        insertOldSales();
        
        setContentPane(panelOverst);
        setSize(pictureWidth,650);
        setLocation(10,50);
        setVisible(true);
    }
    
    /**
     * This preselects each stored sale in the combo box of the matching player. A sale whose
     * player is no longer in the club matches nothing and is skipped, and so is a stored choice
     * past the end of that player's list, for example 4 on a three-entry list.
     */
    public void insertOldSales()
    {
    	Enumeration<PlayerSale> alleSalg = rosed.getSales();
    	
    	//Combobox for spiller 0 inneholder info om spiller 0. Og så videre.
    	
    	while (alleSalg.hasMoreElements())
    	{
    		PlayerSale denneSalg = alleSalg.nextElement();
    		Enumeration<Player> elm = rosed.getClub().getPlayers();
    		
    		// Starts at -1 so the first increment gives 0, the index of the first player's box.
    		int index = -1;
    		
    		while (elm.hasMoreElements())
    		{
    			index += 1;
    			Player p = elm.nextElement();
    			// The scan does not stop at a match. It keeps counting through the remaining
    			// players, and any further equal player would also receive this choice.
    			if (p.equals(denneSalg.getPlayer()))
    			{
    				JComboBox<String> jcb = comboboxes.get(index);
    				// A stored choice of 3 or 4 is not applied to a three-entry box, for example
    				// after a player became suspended, so that box keeps its default of Keep.
    				if (denneSalg.getValg() < jcb.getItemCount()) jcb.setSelectedIndex(denneSalg.getValg());
    			}
    		}
    	}
    	
    }
    
    @Override
    public void actionPerformed(ActionEvent e) 
    {
        // An IOException from saving is only printed; the window stays open and no further step
        // runs.
        try {
            actionPerformed(e.getActionCommand());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public void actionPerformed(String e) throws IOException
    { 
        if (e.equals("done"))
        {
            // Runs before the loop, which then re-adds a sale for every box not left on Keep.
            rosed.flushSales();
            
            Enumeration<Player> elm = rosed.getClub().getPlayers();
            
            int index = -1;
            
            int goalies = 0;
            int fieldPlayers = 0;
            
            while (elm.hasMoreElements())
            {
                index += 1;
                Player p = elm.nextElement();
                JComboBox<String> jcb = comboboxes.get(index);
                // Index 0 is Keep. Any higher index is treated as a sale type.
                int salgsType = jcb.getSelectedIndex();
                if (salgsType > 0)
                {  
                	//Allow sale unless player is in trade suspension and transferlist option selected
                    //or transferlisting isn't allowed
	            	if (!(p.getTradeSuspension() > 0 && salgsType == 1)
	            		&& !(!rosed.canTransferList() && salgsType == 1)) {
	            		// Type 1 is skipped when the player is suspended or listing is closed,
	            		// because entry 1 is only a message in those boxes. Types 2, 3 and 4 are
	            		// added as chosen.
	            		rosed.addSale(p, salgsType);
	                }
                }
                else
                {
                	// Only kept players whose numeric age is above -1 count toward the squad
                	// minimum. A kept player reporting -1 is ignored for both counts.
                	if (p.getNumericAge() > -1)
                	{
                		// A player who lists G among their positions counts as a goalkeeper; every
                		// other counted player counts as a field player.
                		if (p.playsPosition("G"))
                		{
                			goalies += 1;
                		}
                		else
                		{
                			fieldPlayers += 1;
                		}
                	}
                }
            }
            
            // Conditions that are empty, a single newline or a single space are stored as no
            // condition, so a deleted condition is not sent.
            boolean setCondition = true;
    		
    		if (conditionFelt.getText().equals(""))
    			setCondition = false;
    		if (conditionFelt.getText().equals("\n"))
    			setCondition = false;
    		if (conditionFelt.getText().equals(" "))
    			setCondition = false;
            
            if (setCondition)
            {
        		rosed.setSaleConditions(conditionFelt.getText());
            }
            else
            {
            	rosed.setSaleConditions("");
            }
            
            boolean tooFewKept = false;
            // Either shortfall alone triggers the warning. For example, one goalkeeper with nine
            // field players kept gives tooFewKept = true.
            if (goalies < 1) tooFewKept = true;
            if (fieldPlayers < 10) tooFewKept = true;
            
            if (tooFewKept) {
                String doneMessage = "You need to have at least one goalkeeper and at least ten field players aged ap or older after sales.\nUnless you buy players from the auction or transferlist, not all your sales will go through.";
                
                // The sales and conditions above are already stored at this point. On this path
                // doneSelling is not called and the window stays open, leaving the decision to the
                // popup.
                Popup p = rosed.makePopup(this, doneMessage, "That's exactly what I wanted!", "Oops, let me fix that.");
                
                p.show();
            } else {
	            rosed.doneSelling();
	            dispose();
            }
        }
        // Finishes in the same way as the save path with enough players kept, without touching the
        // stored sales again.
        if (e.equals("OneChoice"))
        {
            rosed.doneSelling();
            dispose();
        }
        // Does nothing, so the window stays open and the selections can still be changed and saved
        // again.
        if (e.equals("TwoChoice"))
        {
        
        }
        
    }
}
