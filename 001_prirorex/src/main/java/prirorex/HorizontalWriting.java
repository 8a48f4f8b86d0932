package prirorex;

import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class HorizontalWriting extends JFrame implements ActionListener{
	private static final long serialVersionUID = 1L;
	int height;

	int split;

	String kabuse_haba;
	String h_ue_haba ;
	int h;
	int line_top_y;
	int line_bottom_y;
	
	JButton button;

	int main_panel_higth;
	JPanel main_panel;

	JButton control;

	int verchal_scrol_widht;

	boolean flag;

	int Boundary_of_the_RGB_black_and_white;
	int brack_count ;
	int non_brack_count ;
	int white_count;
	int non_white_count;
	double boundaries_of_the_percentage_of_RGB_white;
	double boundaries_of_the_percentage_of_RGB_brack;

	BufferedImage readImage;

	int frame_width;

	/**
	 * The argument to super is evaluated before the JFrame constructor runs, so no window is
	 * created and neither path nor magnification is read.
	 */
	public HorizontalWriting(String path, int magnification){
		super(unresolvedCompilation());
	}

	// Always throws, so construction fails before the frame is set up.
	private static GraphicsConfiguration unresolvedCompilation(){
		throw new Error("Unresolved compilation problem: \n\t\u30a4\u30f3\u30dd\u30fc\u30c8\u3055\u308c\u305f prirorex21 \u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\n");
	}

	/**
	 * Throws Error, not Exception, so a caller catching Exception does not intercept it.
	 */
	public static void main(String[] args) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
