/*
 * Builds the window where the user pastes a team sheet and imports it. initialise lays out the
 * Import and Exit buttons and an instruction label. It adds help text only when
 * rosed.showImportWindowHelp() is true, then a text area filled with a sample sheet. Import passes
 * the regular expression held in pattern, the pasted text and this window to rosed.teksten, and
 * closes the window only when that returns true; an exception shows an error popup instead. Exit
 * calls rosed.finished() before disposing.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Popup;

public class MakeGame extends JFrame implements ActionListener {
	
	private JTextField pattern;
	private JLabel spillerlabel;
	private JTextArea spiller;
	private JButton tilbakeKnapp;
	private JButton leggTilKnapp;
	private static final long serialVersionUID = 3L;
	
	private Rosedale rosed;

	public MakeGame(Rosedale rosed, String title) {
		
		super(title);
		this.rosed = rosed;
		
    }
	
	public void initialise() {
		
		JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        
        leggTilKnapp = new JButton("Import sheet");
        leggTilKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        leggTilKnapp.addActionListener(this);
        leggTilKnapp.setActionCommand("Legg til");
        pane.add(leggTilKnapp);
        
        pane.add(Box.createRigidArea(new Dimension(3,3)));
        
        tilbakeKnapp = new JButton("Exit");
        tilbakeKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        tilbakeKnapp.addActionListener(this);
        tilbakeKnapp.setActionCommand("Avbryt");
        pane.add(tilbakeKnapp);
        
		
		pattern = new JTextField();
		Dimension dim = new Dimension(250,25);
		// Maximum sizes stop the vertical BoxLayout from stretching the field and, later, the text
		// area to the full window width.
		pattern.setMaximumSize(dim);
		// Regular expression passed as the first argument to rosed.teksten. Its groups follow the
		// sample sheet's layout: a club and manager header, a dashed line, the DP, kKj, VP and
		// apprentices line, the player count, then one block per player ending in NL Value and
		// trade value. pattern is never added to the pane, so this text is always the pattern
		// used.
		pattern.setText("^(([\\w\\Q.-'\\E ]*[\\w\\Q.-'\\E])\\s+\\Q(\\E([\\w\\Q.-'\\E ]*[\\w\\Q.-'\\E])\\Q)\\E\\n?-+\\n?\\s*\\d+\\s+DP\\s+\\/\\s+([-\\d]+)\\s+kKj\\s+\\/\\s+(\\d\\Q.\\E\\d)\\s+VP\\s+\\/\\s+(\\d+)\\s+apprentices? discovered\\s+(\\d+)\\s+players?\\s*)?((((([\\w.\\Q-\\E\\Q'\\E ]*[\\w\\Q-\\E\\Q'\\E.])\\s+([GSDMF]+) ([IVX]+|ap|sb) (\\d+)\\s+\\/\\s+coachable up to\\s+(\\d+)\\s+\\/\\s+(\\d+)\\s+DP\\s)+\\/\\s+(\\d+)\\s+Goals?(\\s+(Coaching costs:\\s+(\\d\\Q.\\E\\d)\\sVP per level!|matches as((\\s[DMF]:\\d+)+)|Still suspended for (\\d+) match(es)?!|(\\d+) Match(es)?|Trade suspension:\\s+(\\d+) sessions?))*\\s+NL Value:\\s+(\\d+)\\s+kKj\\s+\\/\\s+trade value:\\s+(\\d+)\\s+kKj)$)*)");
		
		spillerlabel = new JLabel("Paste your team sheet below.");
        spillerlabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        pane.add(spillerlabel);
        
        
        pane.add(Box.createRigidArea(new Dimension(10,10)));
        
        // The help labels appear only when rosed.showImportWindowHelp() returns true; the window
        // size set below stays 800 by 519 either way.
        if (rosed.showImportWindowHelp()) {
		
        JLabel weblabl2 = new JLabel("Help:");
		weblabl2.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl2);
		
		pane.add(Box.createRigidArea(new Dimension(2,2)));
		
		String tekst = "Step 1: Copy (Ctrl+C) all the text from your team email.";
		JLabel weblabl3 = new JLabel(tekst);
		weblabl3.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl3);
		
		pane.add(Box.createRigidArea(new Dimension(2,2)));
		
		tekst = "Step 2: Click the area below with your mouse.";
		JLabel weblabl4 = new JLabel(tekst);
		weblabl4.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl4);
		
		pane.add(Box.createRigidArea(new Dimension(2,2)));
		
		tekst = "Step 3: Ctrl+A on keyboard (selects all).";
		JLabel weblabl5 = new JLabel(tekst);
		weblabl5.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl5);
		
		pane.add(Box.createRigidArea(new Dimension(2,2)));
		
		tekst = "Step 4: Ctrl+V on keyboard (pastes your team).";
		JLabel weblabl6 = new JLabel(tekst);
		weblabl6.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl6);
		
		pane.add(Box.createRigidArea(new Dimension(2,2)));
		
		tekst = "Step 5: Click 'Import sheet' button.";
		JLabel weblabl7 = new JLabel(tekst);
		weblabl7.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl7);
		
		pane.add(Box.createRigidArea(new Dimension(2,2)));
		
		tekst = "Note: Even if you plan to load an old file, you still need to import your team here.";
		JLabel weblabl8 = new JLabel(tekst);
		weblabl8.setAlignmentX(Component.CENTER_ALIGNMENT);
		pane.add(weblabl8);
		
		pane.add(Box.createRigidArea(new Dimension(10,10)));
        }
		
		spiller = new JTextArea();
		dim = new Dimension(650,325);
		spiller.setMaximumSize(dim);
		// The sample shows the optional lines of a player block: the first player has the coaching
		// costs, matches as, suspension and trade suspension lines, while the second goes straight
		// to NL Value. The help steps select all before pasting, so the sample is replaced.
		spiller.setText("Example Club (Example Manager)\n------------------------------\n42 DP / 271 kKj /   2.5 VP  / 2 apprentices discovered\n2 players\nExample Player              M I 10       / coachable up to 12 /  4 DP /   6 Goals\n                               Coaching costs:    0.5 VP per level!\n                               matches as F:3 D:4\n                               Still suspended for 3 matches!\n                               Trade suspension: 2 sessions\n                               NL Value:  796 kKj  / trade value: 1451 kKj\nExample Player Two          F II 2       / coachable up to 5 /  0 DP /   2 Goals\n                               NL Value:  120 kKj  / trade value: 120 kKj");
		
		pane.add(spiller);
		
		
        this.setContentPane(pane);
        this.setSize(800,519);
        this.setLocation(100,100);
        this.setVisible(true);
		
	}
	
	/**
	 * The IOException is caught and printed here because the ActionListener method cannot declare
	 * it.
	 */
	public void actionPerformed(ActionEvent e) {
    	
    	try {
    		actionPerformed(e.getActionCommand());
    	}
    	
    	catch (IOException ee) { ee.printStackTrace(); }
		
	}
	
	public void actionPerformed(String action) throws IOException {
    	
    	// rosed.finished() runs before dispose, so Rosedale is told before the window goes away.
    	if (action.equals("Avbryt")) { rosed.finished(); this.dispose(); }
    	
    	if (action.equals("Legg til")) {
    		
    		boolean ferdig = false;
    		// ferdig stays false if teksten throws, so after the popup the window remains open for
    		// another try; a false return also keeps it open, without a popup.
    		try { ferdig = rosed.teksten(pattern.getText(),spiller.getText(),this); } 
    		
    		catch (Exception e) {
    			
    			Popup popup = rosed.makePopup(this,"Error importing data. Make sure you copied your entire team sheet.");
    			popup.show();
    			
    		}
    		
    		if (ferdig) { this.dispose(); }}
    	
	}
	
}
