/*
 * Shows a small window with two buttons that let the user either start a submission from scratch
 * or continue a saved one, and passes that choice to the shared Rosedale object. The constructor
 * only sets the title and stores Rosedale; initialise must be called afterwards to store the
 * Submission, build the pane and make the window visible. Button clicks arrive in
 * actionPerformed(ActionEvent), which forwards the command string to the String overload.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FindSubWindow extends ROFrame implements ActionListener {
	
	private JLabel spillerlabel;
    private JButton tilbakeKnapp;
    private JButton leggTilKnapp;
    private static final long serialVersionUID = 3L;
	
	private Rosedale rosed;
	private Submission inns;
   
    public FindSubWindow(Rosedale rosed) {
        
    	super("Rosedale Submitter: Submission data");
    	this.rosed = rosed;
        
    }
    
    /**
     * Stores the submission before anything is shown, so getSubmission returns it from then on;
     * each button is wired to this object and tagged with a command string that
     * actionPerformed(String) matches exactly.
     */
    public void initialise(Submission inns) {
    	
    	this.inns = inns;
        JPanel pane = new JPanel();
        pane.setLayout(new BoxLayout(pane, BoxLayout.PAGE_AXIS));
        
        leggTilKnapp = new JButton("Start submission from scratch");
        leggTilKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        leggTilKnapp.addActionListener(this);
        leggTilKnapp.setActionCommand("New");
        pane.add(leggTilKnapp);
        
        pane.add(Box.createRigidArea(new Dimension(3,3)));
        
        tilbakeKnapp = new JButton("Continue saved submission");
        tilbakeKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
        tilbakeKnapp.addActionListener(this);
        tilbakeKnapp.setActionCommand("Continue");
        pane.add(tilbakeKnapp);
        
        
        spillerlabel = new JLabel("Select one...");
        spillerlabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        pane.add(spillerlabel);
        
        this.setContentPane(pane);
        this.setSize(400,89);
        this.setLocation(100,100);
        this.setVisible(true);
        
    }
    
    public Submission getSubmission() {
    	
    	return inns;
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
    
    /**
     * New calls rosed.importSub(1) and Continue calls rosed.importSub(2), then the window is
     * disposed; if importSub throws, dispose is skipped and the window stays open. Any other
     * command does nothing.
     */
    public void actionPerformed(String action) throws IOException {
    	
    	if (action.equals("New")) { rosed.importSub(1); this.dispose(); }
    	if (action.equals("Continue")) { rosed.importSub(2); this.dispose(); }
    	
    }
}
