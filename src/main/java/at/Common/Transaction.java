/*
 * Holds the display strings of one transaction list row plus its type code, which
 * ListTransactionAdapter reads to pick red or green.
 */
package at.Common;

public class Transaction {
	private String timeContent;
	private String commentContent;
	private String amountContent;
	private String typeCurContent;
	private String typeTransaction;
	
	
	/**
	 * All five parameters are Strings, so swapping two of them still compiles. The order is time,
	 * comment, amount, currency text, type.
	 */
	public Transaction(String timeContent, String commentContent,String amountContent,String typeCurContent, String typeTransaction){
		this.timeContent=timeContent;
		this.commentContent=commentContent;
		this.amountContent=amountContent;
		this.typeCurContent=typeCurContent;
		this.typeTransaction=typeTransaction;
	}
	
	public String getTimeContent(){
		return timeContent;
	}
	public void setTimeContent(String timeContent){
		this.timeContent=timeContent;
	}
	
	public String getCommentContent(){
		return commentContent;
	}
	public void setCommentContent(String commentContent){
		this.commentContent=commentContent;
	}
	
	public String getAmountContent(){
		return amountContent;
	}
	public void setAmountContent(String amountContent){
		this.amountContent=amountContent;
	}
	
	public String getTypeCurContent(){
		return typeCurContent;
	}
	public void setTypeCurContent(String typeCurContent){
		this.typeCurContent=typeCurContent;
	}
	
	public String getTypeTransaction(){
		return typeTransaction;
	}
	public void setTypeTransaction(String typeTransaction){
		this.typeTransaction=typeTransaction;
	}
}
