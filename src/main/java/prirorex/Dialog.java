/*
 * Shows one modal Swing message box whose icon style is picked by an integer code. It then
 * releases the owner frame, which is never shown, and echoes the message to standard output. The
 * constructor does all the work, so creating an instance is the whole call; main creates one with
 * a fixed code.
 */
package prirorex;

import java.awt.HeadlessException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Dialog extends JFrame {

    private static final long serialVersionUID = 1L;
    JButton btnM;
    String msg2;
    /**
     * n picks the JOptionPane message type: 1 plain, 2 error, 3 information, 4 warning and 5
     * question. For 4 and 5 the caller's frame_title is ignored and a fixed title is used. Any
     * other n shows no dialog but still prints the message. HeadlessException arises where no
     * display is available.
     */
    public Dialog(String frame_title,String message,int n) throws HeadlessException{
        switch(n){
        // showMessageDialog blocks until the user closes the box, so the dispose and print below
        // run only afterwards. This frame is passed as the parent even though it is never made
        // visible.
        case 1:        JOptionPane.showMessageDialog
            (this,message,frame_title,JOptionPane.PLAIN_MESSAGE);
            break;
        case 2:        JOptionPane.showMessageDialog
            (this,message,frame_title,JOptionPane.ERROR_MESSAGE);
            break;
        case 3:         JOptionPane.showMessageDialog
            (this,message,frame_title,JOptionPane.INFORMATION_MESSAGE);
            break;
        case 4:        JOptionPane.showMessageDialog
            (this,message,"WARNING_MESSAGE",JOptionPane.WARNING_MESSAGE);
            break;
        case 5:        JOptionPane.showMessageDialog
            (this,message,"QUESTION_MESSAGE",JOptionPane.QUESTION_MESSAGE);
            break;
        }

        // Releases the frame's window resources once the dialog has been closed.
        dispose();
        System.out.println(message);

    }

	public static void main(String[] args) {
		// id fixes which branch runs, and with 5 the question-style dialog is shown. Every branch
		// passes identical message text and differs only in the type code.
		int id = 5;
		switch (id) {
		case 1:
			new Dialog("title",
					"\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd[\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00dc\u0082\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdB",
					1);
			break;
		case 2:
			new Dialog("title",
					"\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd[\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00dc\u0082\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdB",
					2);
			break;
		case 3:
			new Dialog("title",
					"\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd[\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00dc\u0082\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdB",
					3);
			break;
		case 4:
			new Dialog("title",
					"\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd[\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00dc\u0082\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdB",
					4);
			break;
		case 5:
			new Dialog("title",
					"\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd[\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdM\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00dc\u0082\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdB",
					5);
			break;
		}
	}


}
