/*
 * Has only an empty constructor, so creating one does nothing.
 */
package fenix.team.aln.drgilaki.component;

/**
 * Number formatting helper for prices. The screens create one but show the server's numbers as
 * they come, so it holds nothing yet.
 */
public class Number_Formater_Aln {

    public Number_Formater_Aln() {
    }
}
