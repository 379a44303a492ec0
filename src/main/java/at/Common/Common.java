/*
 * Holds values handed between screens. Every field is static, so each new Common() created in
 * another class reads and writes the same single set of values, and the getters and setters only
 * reach them. Nothing is initialised, so a getter returns null (or 0 for color) until some code
 * sets it.
 */
package at.Common;

public class Common {
	private static String id_Account;
	private static String Id_TransactionSend;
	private static String commentTranSend;
	private static String amountTranSend;
	private static String date_TransacSend;
	private static String id_TypeTransaction;
	private static String id_TypeCurrency;
	private static String tempCurrency;
	private static int color;
	public Common(){
		
	}
	
	public String getTempCurrency(){
		return tempCurrency;
	}
	public void setTempCurrency(String tempCurrency){
		this.tempCurrency=tempCurrency;
	}
	
	public String getDate_TransacSend(){
		return date_TransacSend;
	}
	public void setDate_TransacSend(String date_TransacSend){
		this.date_TransacSend=date_TransacSend;
	}
	public String getId_TransactionSend(){
		return Id_TransactionSend;
	}
	public void setId_TransactionSend(String Id_TransactionSend){
		this.Id_TransactionSend=Id_TransactionSend;
	}
	public String getCommentTranSend(){
		return commentTranSend;
	}
	public void setCommentTranSend(String commentTranSend){
		this.commentTranSend=commentTranSend;
	}
	public String getAmountTranSend(){
		return amountTranSend;
	}
	public void setAmountTranSend(String amountTranSend){
		this.amountTranSend=amountTranSend;
	}
	public int getColor(){
		return color;
	}
	public void setColor(int color){
		this.color=color;
	}
	public String getId_TypeTransaction(){
		return id_TypeTransaction;
	}
	/**
	 * TransactionDetail clears this value and the currency id to empty strings in onCreate, and
	 * its spinner listeners then store the selected ids here.
	 */
	public void setId_TypeTransaction(String id_TypeTransaction){
		this.id_TypeTransaction=id_TypeTransaction;
	}
	public String getId_TypeCurrency(){
		return id_TypeCurrency;
	}
	public void setId_TypeCurrency( String id_TypeCurrency){
		this.id_TypeCurrency=id_TypeCurrency;
	}
	public String getId_Account(){
		return id_Account;
	}
	
	public void setId_Account(String Id_Account){
		this.id_Account=Id_Account;
	}

}
