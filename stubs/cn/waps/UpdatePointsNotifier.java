/*
 * 替身(stand-in)：外部广告/积分墙SDK cn.waps 在此无法获取，这里只写本应用调用到的成员。
 */
package cn.waps;

/**
 * 积分查询、消费的回调
 */
public interface UpdatePointsNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);

	public void getUpdatePointsFailed(String error);
}
