/*
 * Callback for reporting one chosen play node or several.
 */
package app.alarm.ui;

import com.renvivio.custom.Fara419PlayNode;

import java.util.List;

public interface NodeSelectListener {

	public void onNodeSelected(Fara419PlayNode node);

	public void onNodesSelected(List<Fara419PlayNode> node);

}
