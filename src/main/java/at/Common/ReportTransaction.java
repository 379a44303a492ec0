/*
 * Carries one currency's report row as strings: its name and the income, spend and balance totals
 * that ListReportTransactionAdapter shows.
 */
package at.Common;

public class ReportTransaction {
	public String nameTypeCur_RP;
	public String totalIncome1_RP;
	public String totalIncome2_RP;
	public String totalSpend1_RP;
	public String totalSpend2_RP;
	public String totalTransaction1_RP;
	public String totalTransaction2_RP;
	
	/**
	 * Sets only the name and the three *2_RP values. totalIncome1_RP, totalSpend1_RP and
	 * totalTransaction1_RP stay null, and the adapter writes fixed labels in their place.
	 */
	public ReportTransaction(String nameTypeCurr_RP, String totalIncome2_RP, String totalSpend2_RP,
			String totalTransaction2_RP){
		this.nameTypeCur_RP=nameTypeCurr_RP;
		this.totalIncome2_RP=totalIncome2_RP;
		this.totalSpend2_RP=totalSpend2_RP;
		this.totalTransaction2_RP=totalTransaction2_RP;
	}
	public String getNameTypeCur_RP(){
		return nameTypeCur_RP;
	}
	public void setNameTypeCur_RP(String nameTypeCur_RP){
		this.nameTypeCur_RP=nameTypeCur_RP;
	}
	
	public String getTotalIncome2_RP(){
		return totalIncome2_RP;
	}
	public void setTotalIncome2_RP(String totalIncome2_RP){
		this.totalIncome2_RP=totalIncome2_RP;
	}
	public String getTotalSpend2_RP(){
		return totalSpend2_RP;
	}
	public void setTotalSpend2_RP(String totalSpend2_RP){
		this.totalSpend2_RP=totalSpend2_RP;
	}
	public String getTotalTransaction2_RP(){
		return totalTransaction2_RP;
	}
	public void setTotalTransaction2_RP(String totalTransaction2_RP){
		this.totalTransaction2_RP=totalTransaction2_RP;
	}
}
