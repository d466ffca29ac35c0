/*
 * Shows a window of checkboxes for display options, each one preset from the matching show getter
 * on Rosedale. Pressing "Use changes" writes every checkbox state back through the matching toggle
 * method, saves the options and closes the window. Cancel closes it without writing anything. The
 * constructor only stores the title and the Rosedale reference, so initialise must run before any
 * button event, since it creates the checkboxes the handler reads.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OptionsWindow extends ROFrame implements ActionListener {
	private static final long serialVersionUID = 0003L;

	private Rosedale rosed;
	private JButton okknapp,angreKnapp;
	private JCheckBox matches,dp,age,goals,coaching,coachingCost,importWindowHelp;
	
	public OptionsWindow(Rosedale r) {
		super("Rosedale Submitter: Options");
		rosed = r;
	}
	public void initialise() {
		JPanel jp = new JPanel();
		jp.setLayout(new BoxLayout(jp,BoxLayout.PAGE_AXIS));

		jp.add(new JLabel("Options for startup:"));

		importWindowHelp = new JCheckBox("Show step-by-step help on import team screen");

		jp.add(importWindowHelp);

		jp.add(new JLabel("Options for the coaching window:"));
		
		coachingCost = new JCheckBox("Show players' coaching cost");

		jp.add(coachingCost);
		
		jp.add(new JLabel("Options for the match orders window:"));

		matches = new JCheckBox("Show players' matches out of position");

		jp.add(matches);

		dp = new JCheckBox("Show players' disciplinary points (DP)");
		jp.add(dp);

		age = new JCheckBox("Show players' age");
		jp.add(age);
		
		goals = new JCheckBox("Show the number of goals the players have scored");
		jp.add(goals);
		
		coaching = new JCheckBox("Indicate players coached this round with an asterisk (*)");
		jp.add(coaching);
		
		// Presetting from the current settings means an untouched checkbox writes back the value
		// it already had.
		coachingCost.setSelected(rosed.showCoachShowCost());
		
		matches.setSelected(rosed.showExtraMatches());
		
		dp.setSelected(rosed.showDP());
		
		age.setSelected(rosed.showAge());
		
		goals.setSelected(rosed.showGoals());
		
		coaching.setSelected(rosed.showCoached());

		importWindowHelp.setSelected(rosed.showImportWindowHelp());

		// Now "OK" and "Cancel"
		okknapp = new JButton("Use changes");
		okknapp.setAlignmentX(Component.CENTER_ALIGNMENT);
		okknapp.addActionListener(this);
		// These command strings are the ones actionPerformed(String) compares against.
		okknapp.setActionCommand("Okay");
		jp.add(okknapp);
		angreKnapp = new JButton("Cancel");
		angreKnapp.setAlignmentX(Component.CENTER_ALIGNMENT);
		angreKnapp.addActionListener(this);
		angreKnapp.setActionCommand("Cancel");
		jp.add(angreKnapp);

		setContentPane(jp);
		this.setSize(520,330);
		setLocation(100,100);
		setVisible(true);

	}
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			actionPerformed(e.getActionCommand());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
	}
	/**
	 * All seven states are pushed to Rosedale before saveOptions, so the saved file includes the
	 * changes. A command other than "Okay" or "Cancel" does nothing.
	 */
	public void actionPerformed(String command) throws IOException {
		if (command.equals("Okay")) {
			rosed.toggleShowAge(age.isSelected());
			rosed.toggleShowDP(dp.isSelected());
			rosed.toggleShowGoals(goals.isSelected());
			rosed.toggleShowCoached(coaching.isSelected());
			rosed.toggleShowExtraMatches(matches.isSelected());
			rosed.toggleCoachShowCost(coachingCost.isSelected());
			rosed.toggleShowImportWindowHelp(importWindowHelp.isSelected());
			rosed.saveOptions();
			dispose();
		}
		if (command.equals("Cancel")) {
			dispose();
		}
	}
}
