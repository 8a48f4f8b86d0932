package prirorex;

import java.awt.FlowLayout;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The static widths are shared by all instances and keep their default 0, since nothing here
 * assigns them.
 */
public class VerticalWriting extends JFrame implements ActionListener{
	int line_top_x;
	int line_bottom_x;
	JScrollPane scrollpane;
	JButton button;
	static int main_panel_w;
	JPanel main_panel;
	Rectangle rect;
	JButton next_btn;
	JButton modoru_btn;
	JButton top_btn;
	JButton control;
	int scroleber_width;
	int scrol_higth;
	boolean flag;
	static int main_panel_width;
	static int main_panel_width_int;
	JPanel ctl_button_panel;
	FlowLayout layout;
	int Boundary_of_the_RGB_black_and_white;

	int brack_count ;
	int non_brack_count ;
	int white_count;
	int non_white_count;
	double boundaries_of_the_percentage_of_RGB_white;
	double boundaries_of_the_percentage_of_RGB_brack;

	int height;
	int split;
	String kabuse_haba;
	BufferedImage readImage;
	/**
	 * Each attempt throws Error while the super argument is evaluated, before any field gets a
	 * value.
	 */
	public VerticalWriting(String path, int magnification){
		super(unresolvedCompilation());
	}
	// Always throws, so construction fails before the frame is set up.
	private static GraphicsConfiguration unresolvedCompilation(){
		throw new Error("Unresolved compilation problem: \n\t\u30a4\u30f3\u30dd\u30fc\u30c8\u3055\u308c\u305f prirorex21 \u306f\u898b\u3064\u304b\u308a\u307e\u305b\u3093\n");
	}
	public static void main(String[] args) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
